/*
 * Runs a coroutine body directly on the calling thread instead of dispatching it, and turns its
 * immediate outcome into a completion or a suspension marker. startUndispatched reports to a
 * completion continuation. The ScopeCoroutine extensions return the value to the calling frame,
 * and the checked variant tolerates a timeout of this coroutine itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
fun <T, R> startUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    val probCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context's thread-local elements are installed for the call and restored in finally,
        // even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, probCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        probCompletion.resumeWith(Result.failure(e))
        return
    }
    // A block that suspended resumes completion by itself later, so only a value produced
    // immediately is delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        probCompletion.resumeWith(Result.success(result as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Completes the scope with the block's outcome. If children are still running the scope must
    // wait for them, so the caller gets the suspension marker.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * 与[undispatchedResult]相同，但忽略由本协程自身超时引起的取消
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedResultChecked(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised for this same coroutine is swallowed. In that case the block's own
        // outcome replaces the cancellation: its exception is rethrown, otherwise its value is
        // returned.
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}
