/*
 * A Koin module that declares both view model classes as factories, so each get() builds a new
 * instance.
 */
package di.module

import app.webview.MainViewModel
import app.webview.WebViewModelCore
import org.koin.dsl.module

val appModule = module {
    factory { MainViewModel(webViewModelCore = get()) }
    factory { WebViewModelCore() }
}
