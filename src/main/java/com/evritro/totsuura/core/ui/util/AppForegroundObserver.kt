/*
 * Adds an observer to the process-wide lifecycle when constructed and keeps a single flag between
 * its callbacks. onStop sets the flag. The next onStart calls onForeground only if the flag is
 * set, then clears it.
 */
package com.evritro.totsuura.core.ui.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * [DefaultLifecycleObserver.onStop] の後に [DefaultLifecycleObserver.onStart] が来たときに [onForeground] を呼ぶ。
 */
class AppForegroundObserver(private val onForeground: () -> Unit) {

    /**
     * Starts false, so the first onStart after construction does not call onForeground. A start,
     * stop, start sequence calls it once.
     */
    private var pauseFromBackground = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (pauseFromBackground) {
                    onForeground()
                }

                // Cleared on every start, so onForeground fires at most once per stop.
                pauseFromBackground = false
            }

            override fun onStop(owner: LifecycleOwner) {
                pauseFromBackground = true
            }
        })
    }
}
