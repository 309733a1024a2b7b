/*
 * Registers the entry screens' Koin definitions. Both view models are factories, so each request
 * builds a fresh instance, while OdProvider is one shared TutorialScreenProvider.
 */
package app.viewmodel2

import app.contract.OdProvider
import app.entry.EntryTopViewModel
import org.koin.dsl.module
import app.screen.TutorialScreenProvider
import app.ui.session.StateBinder
import app.webview.WebViewModelCore
import entry.navigation.EntryNavigationViewModel

object ViewModelModules {
    val module = module {
        factory {
            EntryNavigationViewModel()
        }
        factory {
            // Both dependencies are resolved from the container again each time a new view model
            // is built.
            EntryTopViewModel(
                get<WebViewModelCore>(),
                get<StateBinder>()
            )
        }
        single<OdProvider> {
            TutorialScreenProvider()
        }
    }
}
