package uierrors

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.ext.collectWhenStarted
import app.ui.models.ErrorViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A setting screen's errors show in the main screen's snackbar (its ErrorViewModel). */
fun Fragment.observeErrors(errors: Flow<Throwable>) {
    val errorViewModel by activityViewModel<ErrorViewModel>()
    errors.collectWhenStarted(viewLifecycleOwner) { errorViewModel.set(it) }
}

/**
 * A setting screen whose view model leaves it through a [BackPressedWhenStartedObserver] (the
 * calendar setting does when the calendar permission is missing): the observer takes Back while the
 * view is started, and each press, the device's or the view model's, goes back in the setting tab.
 */
fun Fragment.observeErrors(backPressed: BackPressedWhenStartedObserver) {
    viewLifecycleOwner.lifecycle.addObserver(backPressed)
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressed)
    backPressed.pressedEventsFlow.collectWhenStarted(viewLifecycleOwner) { findNavController().navigateUp() }
}
