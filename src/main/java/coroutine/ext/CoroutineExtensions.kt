/*
 * Lets a caller throw an exception from a real suspension point, so the throw arrives when the
 * coroutine resumes rather than synchronously inside the call.
 */
package coroutine.ext

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends first, then rethrows the exception from a resumption dispatched on Dispatchers.Default.
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // This marker reports that the coroutine has suspended; only the dispatched Runnable
        // resumes it.
        COROUTINE_SUSPENDED
    }
}
