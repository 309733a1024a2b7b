/*
 * Lazy initializer that resolves LifecycleStartup from the Koin instance reachable through the
 * given component callbacks, with no qualifier or parameters.
 */
package com.evritro.totsuura

import android.content.ComponentCallbacks
import app.lifecycle.LifecycleStartup
import org.koin.android.ext.android.getKoin

class KoinLookup(private val callbacks: ComponentCallbacks) : () -> LifecycleStartup {
    override fun invoke(): LifecycleStartup =
        callbacks.getKoin().get(LifecycleStartup::class, null, null)
}
