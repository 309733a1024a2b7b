package uierrors

import androidx.fragment.app.Fragment
import app.ui.ext.collectWhenStarted
import app.ui.models.ErrorViewModel
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A setting screen's errors show in the main screen's snackbar (its ErrorViewModel). */
fun Fragment.observeErrors(errors: Flow<Throwable>) {
    val errorViewModel by activityViewModel<ErrorViewModel>()
    errors.collectWhenStarted(viewLifecycleOwner) { errorViewModel.set(it) }
}

/**
 * A setting screen's Back: [observer] takes the system Back while the screen is started, and each
 * press goes back in the setting tab.
 */
fun Fragment.observeErrors(observer: BackPressedWhenStartedObserver) {
    val navigationViewModel by activityViewModel<SettingNavigationViewModel>()
    viewLifecycleOwner.lifecycle.addObserver(observer)
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, observer)
    observer.pressedEventsFlow.collectWhenStarted(viewLifecycleOwner) { navigationViewModel.handleBackPressed() }
}

/** The contact form screens' form: [fragment]'s Back goes through [observer]. */
@JvmName("observeFormErrors")
fun observeErrors(fragment: Fragment, observer: BackPressedWhenStartedObserver) = fragment.observeErrors(observer)
