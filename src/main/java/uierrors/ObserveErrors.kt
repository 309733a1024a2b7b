/*
 * Two Fragment overloads of observeErrors. One collects a Throwable flow into an
 * ExceptionCollector tied to the view's lifecycle. The other turns each back-press event into
 * navigateUp.
 */
package uierrors

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import event.observeEvent
import exceptions.ExceptionCollector
import kotlinx.coroutines.flow.Flow

/** A setting screen's errors show in the main screen's snackbar (its ErrorViewModel). */
fun Fragment.observeErrors(errors: Flow<Throwable>) {
    // viewLifecycleOwner throws IllegalStateException when read before the view exists, so call
    // this from onViewCreated or later.
    errors.collectWhenStarted(viewLifecycleOwner, ExceptionCollector(this))
}

/**
 * A setting screen whose view model leaves it through a [BackPressedWhenStartedObserver] (the
 * calendar setting does when the calendar permission is missing): the observer takes Back while the
 * view is started, and each press, the device's or the view model's, goes back in the setting tab.
 */
fun Fragment.observeErrors(backPressed: BackPressedWhenStartedObserver) =
    observeEvent(backPressed) { findNavController().navigateUp() }
