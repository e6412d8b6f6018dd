/*
 * Starts suspend lambdas by calling their compiled function form directly on the caller's thread,
 * then hands any immediate result to the continuation. The two startCoroutineCancellable overloads
 * differ only in the receiver. Each one installs the completion context's thread-local elements
 * around the call and routes a thrown error to resumeWith as a failure.
 * startCoroutineUninterceptedOrReturn runs a block inside a ScopeCoroutine and then does one of
 * three things: returns the unboxed result, throws the failure, or returns COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>
) {
    probeCoroutineCreated(completion)
    // 在当前线程中直接调用协程体，执行期间切换线程上下文
    val value = try {
        val context = completion.context
        // The old state returned here must be handed back to restoreThreadContext, which the
        // finally block does even when the body throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A body that throws never produced a value, so returning here keeps resumeWith from being
        // called a second time.
        completion.resumeWith(Result.failure(e))
        return
    }
    // 未挂起时立即以结果恢复
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.startCoroutineUninterceptedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Attaches this coroutine to its parent job before the block runs.
    initParentJob()
    // 调用协程体，异常包装为异常完成状态
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    // 仍需等待子协程完成
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        val exception = state.cause
        val continuation = uCont
        // When stack-trace recovery is on and the continuation is a stack frame, the exception is
        // rebuilt to include the caller's frames.
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
            recoverFromStackFrame(exception, continuation)
        } else {
            exception
        }
    }
    return state.unboxState()
}

public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>
) {
    probeCoroutineCreated(completion)
    // 在当前线程中直接调用协程体，执行期间切换线程上下文
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // 未挂起时立即以结果恢复
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
}
