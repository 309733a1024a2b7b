/*
 * Wires one observer into Back handling for a fragment's view lifecycle and forwards its press
 * events to a callback.
 */
package event

import androidx.fragment.app.Fragment
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver

/**
 * Takes Back for this fragment's view while it is started: [observer] joins the activity's
 * dispatcher, and each press runs [onEvent].
 */
fun Fragment.observeEvent(observer: BackPressedWhenStartedObserver, onEvent: () -> Unit) {
    // Because it is tied to viewLifecycleOwner, the callback leaves the dispatcher when the view
    // is destroyed. viewLifecycleOwner throws if no view exists yet, so call this only once the
    // view has been created.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, observer)
    viewLifecycleOwner.lifecycle.addObserver(observer)
    // Presses are handled only while the view is started.
    observer.pressedEventsFlow.collectWhenStarted(viewLifecycleOwner) { onEvent() }
}
