/*
 * Turns each back press into a Unit event on a SharedFlow, emitted from the given scope. Register
 * it both as a back callback and as a lifecycle observer so it intercepts presses only between
 * onStart and onStop.
 */
package com.evritro.totsuura.core.ui.widget

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 戻るボタンの押下をFlowとして流す。STARTED状態の間だけ有効。
 */
class BackPressedWhenStartedObserver(private val scope: CoroutineScope) :
    OnBackPressedCallback(true), DefaultLifecycleObserver {

    /**
     * With no replay or buffer, a press with no collector is dropped.
     */
    private val pressedEvents = MutableSharedFlow<Unit>()
    val pressedEventsFlow: SharedFlow<Unit> = pressedEvents

    override fun handleOnBackPressed() {
        scope.launch {
            pressedEvents.emit(Unit)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        isEnabled = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isEnabled = false
    }
}
