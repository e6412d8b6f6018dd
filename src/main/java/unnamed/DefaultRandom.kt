/*
 * All Random methods build on nextBits, so every value comes from source, and equal seeds repeat
 * the same sequence.
 */
package unnamed

import kotlin.random.Random

/**
 * The default Random: a fresh, time-seeded generator per instance.
 */
class DefaultRandom(seed: Long = System.nanoTime()) : Random() {
    private val source = Random(seed)

    override fun nextBits(bitCount: Int): Int = source.nextBits(bitCount)
}
