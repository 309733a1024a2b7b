/*
 * Forwards each OkHttp logging interceptor message to the app's Logger.
 */
package di

import app.common.Logger
import okhttp3.logging.HttpLoggingInterceptor

/**
 * HTTPログ出力先（DataModule の HttpLoggingInterceptor が使う）
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // The interceptor calls this once per output line, and the message is passed on unchanged.
        Logger.d(message)
    }
}
