/*
 * Starts Koin when the process is created, then resolves the lifecycle startup object from Koin
 * and starts it.
 */
package com.evritro.totsuura

import android.app.Application
import app.lifecycle.LifecycleStartup
import di.KoinSetup
import org.koin.core.context.startKoin

open class App : Application() {
    private val initializer: Lazy<LifecycleStartup> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLookup(this))

    override fun onCreate() {
        super.onCreate()
        startKoin(KoinSetup(8, this))
        // Koin must already be started here, because the lazy lookup only runs on first access.
        initializer.value.start()
    }
}
