package com.evritro.totsuura

import android.content.ComponentCallbacks
import app.lifecycle.LifecycleStartup
import app.measurement.j0_2

/**
 * Lazy initializer for App that fetches LifecycleStartup from Koin.
 */
class KoinLookup(private val callbacks: ComponentCallbacks) : () -> LifecycleStartup {
    override fun invoke(): LifecycleStartup =
        j0_2.m(callbacks).a(null, LifecycleStartup::class, null)
}
