/*
 * Adds the injected observer to the lifecycle of ProcessLifecycleOwner, which tracks the app's
 * process as a whole, when start is called.
 */
package app.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Started by App once Koin is up: hands the app-wide observer to the process lifecycle, so that
 * it hears the app come to the foreground and go to the background.
 */
class LifecycleStartup(private val observer: LifecycleAwareObserver) {
    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
