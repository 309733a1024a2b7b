package app.common

import android.util.Log

object Logger {
    /**
     * The logger's own class names: frames of these classes are skipped when the tag is taken
     * from the caller.
     */
    private val loggerClassNames: Lazy<List<String>>

    /**
     * Runs once, on first access to Logger, registering LoggerInit.
     */
    init {
        // ロガーの初期化
        loggerClassNames = lazy(LoggerInit)
    }

    fun d(message: Any?, throwable: Throwable? = null) {
        Log.d(tag(), message.toString(), throwable)
    }

    fun i(message: Any?) {
        Log.i(tag(), message.toString())
    }

    fun w(message: Any?, throwable: Throwable? = null) {
        Log.w(tag(), message.toString(), throwable)
    }

    fun e(message: Any?, throwable: Throwable? = null) {
        Log.e(tag(), message.toString(), throwable)
    }

    fun myError(message: Any?) {
        Log.e(tag(), message.toString())
    }

    /**
     * The simple name of the class that called the logger.
     */
    private fun tag(): String =
        Throwable().stackTrace.firstOrNull { it.className !in loggerClassNames.value }
            ?.className?.substringAfterLast('.') ?: "Logger"
}
