/*
 * Registers itself in a coroutine context under the CoroutineExceptionHandler key, so uncaught
 * coroutine exceptions reach handleException and are passed to the CrashReporter.
 */
package app.errors

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// コルーチンで発生した想定外エラーを通知する
class CoroutineErrorHandler
constructor(
    private val reporter: CrashReporter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        reporter.report(exception)
    }
}
