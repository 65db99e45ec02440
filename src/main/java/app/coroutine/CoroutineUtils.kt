/*
 * Helpers that start a coroutine through its dispatcher and, if starting throws, resume the given
 * continuation with the failure and then rethrow it.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 以异常结果恢复[cont]后再抛出该异常
 */
fun resumeWithException(cont: Continuation<*>, e: Throwable) {
    cont.resumeWith(Result.failure(e))
    throw e
}

@OptIn(InternalCoroutinesApi::class)
fun Continuation<Unit>.startCoroutineCancellable(fatal: Continuation<*>): Unit = try {
    // Resumes through the context's interceptor, so the body may run on another thread. A failure
    // thrown here goes to fatal, not to this continuation.
    intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    resumeWithException(fatal, e)
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend (R) -> T).startCoroutineCancellableWithHandler(
    receiver: R, cont: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = try {
    // The receiver is bound at creation, and onCancellation is passed on to the cancellable
    // resume.
    createCoroutineUnintercepted(receiver, cont).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    resumeWithException(cont, e)
}
