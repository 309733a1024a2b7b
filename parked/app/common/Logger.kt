package app.common

object Logger {
    /**
     * Runs once, on first access to Logger, registering LoggerInit.
     */
    init {
        // ロガーの初期化
        aj.g_2.A(LoggerInit)
    }
}
