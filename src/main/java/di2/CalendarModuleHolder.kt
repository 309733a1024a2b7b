/*
 * Declares a Koin module that registers six ViewModel factories and one UdProvider singleton. Each
 * viewModel block creates instances per ViewModel owner and resolves constructor arguments with
 * get(), so those types must be bound in a loaded module or creation fails.
 */
package di2

import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailViewModel
import app.fortune.content.FortuneContentViewModel
import fortune.content.detail.FortuneContentDetailViewModel
import app.factory2.ScreenFactory
import app.fortune.navigation.FortuneNavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.contract.UdProvider
import yd.PurchaseViewModel
import tab.TabSelectionViewModel

/** 画面の依存関係を登録するモジュールホルダー。 */
object CalendarModuleHolder {
    /** 画面の依存関係のモジュール定義。 */
    val calendarModule: Module = module {
        viewModel {
            FortuneNavigationViewModel()
        }

        viewModel {
            TabSelectionViewModel()
        }

        viewModel {
            // All four arguments are resolved by type through get().
            FortuneTopDetailViewModel(
                linkResolver = get(),
                repository = get(),
                userRepository = get(),
                productRepository = get()
            )
        }

        viewModel {
            PurchaseViewModel()
        }

        viewModel {
            FortuneContentViewModel(
                repository = get()
            )
        }

        viewModel {
            FortuneContentDetailViewModel(
                profileRepository = get()
            )
        }

        // With createdAtStart = false, ScreenFactory is built on the first UdProvider request, and
        // that instance is reused afterwards.
        single<UdProvider>(createdAtStart = false) {
            ScreenFactory()
        }
    }
}
