/*
 * Tests startCoroutineCancellable, which runs a suspend block and reports its end to a completion
 * continuation, and RandomProvider. Every completion here appends each Result it receives to a
 * list. The list shows whether the block ran on the calling thread, and whether it ended at once
 * with a value or an exception or stayed suspended until resumed by hand. The last test samples
 * random numbers for range and variety.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineStarterTest {

    /**
     * The completion's context is empty, so no dispatcher takes part in resuming it.
     */
    private fun <T> completion(sink: MutableList<Result<T>>) = object : Continuation<T> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) {
            sink += result
        }
    }

    @Test
    fun runsOnCallingThreadAndResumesWithValueOrException() {
        val caller = Thread.currentThread()
        var ranOn: Thread? = null
        val values = mutableListOf<Result<Int>>()
        val block: suspend () -> Int = { ranOn = Thread.currentThread(); 42 }
        block.startCoroutineCancellable(completion(values))
        // The block must run synchronously inside the start call, on the caller's own thread.
        assertSame(caller, ranOn)
        assertEquals(listOf(Result.success(42)), values)

        val failures = mutableListOf<Result<Int>>()
        val boom = IllegalStateException("boom")
        val failing: suspend () -> Int = { throw boom }
        failing.startCoroutineCancellable(completion(failures))
        // The thrown exception must arrive as a failed Result holding that same instance, not a
        // wrapper.
        assertSame(boom, failures.single().exceptionOrNull())

        val withReceiver = mutableListOf<Result<String>>()
        val receiverBlock: suspend String.() -> String = { uppercase() }
        receiverBlock.startCoroutineCancellable("ab", completion(withReceiver))
        assertEquals("AB", withReceiver.single().getOrNull())
    }

    @Test
    fun suspendedBodyResumesCompletionOnlyWhenItResumes() {
        val values = mutableListOf<Result<Int>>()
        var pending: Continuation<Int>? = null
        val block: suspend () -> Int = { suspendCoroutine { pending = it } }
        // suspendCoroutine hands over the continuation and suspends, so the start call returns
        // before the completion has run; resuming it with 7 then ends the block with 7.
        block.startCoroutineCancellable(completion(values))
        assertTrue(values.isEmpty())
        pending!!.resumeWith(Result.success(7))
        assertEquals(listOf(Result.success(7)), values)
    }

    @Test
    fun randomProviderGivesValuesInRange() {
        val random = RandomProvider().createRandom()
        repeat(200) {
            val n = random.nextInt(3, 9)
            assertTrue(n in 3 until 9)
            val d = random.nextDouble()
            assertTrue(d >= 0.0 && d < 1.0)
        }
        // Fifty draws from 0..999 that all matched would mean a constant generator; by chance that
        // has odds of 1000^-49.
        assertTrue((1..50).map { random.nextInt(1000) }.toSet().size > 1)
    }
}
