/*
 * Overrides createRandom so each call returns a new DefaultRandom instance.
 */
package unnamed

import kotlin.random.Random

open class RandomProvider : BaseRandomProvider() {
    override fun createRandom(): Random {
        return DefaultRandom()
    }
}
