/*
 * Each createRandom call yields whatever Random a subclass builds, and nothing is cached here.
 */
package unnamed

import kotlin.random.Random

/**
 * Hands out the Random a caller should use; subclasses decide which.
 */
abstract class BaseRandomProvider {
    abstract fun createRandom(): Random
}
