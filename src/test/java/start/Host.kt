/*
 * start must run before the app's components are used. It runs androidx startup's initializers
 * through its provider and installs the calendar provider.
 */
package start

import androidx.startup.InitializationProvider
import backend.BackendStandIn
import devicestub.calendar.FakeCalendar
import org.robolectric.Robolectric

/**
 * What the device does around the app under Robolectric: the manifest's startup provider (which
 * Robolectric doesn't create by itself), the device's calendar provider and the backend, both
 * stand-ins.
 */
object Host {
    /**
     * One backend stand-in for the test JVM. It must run before App starts (App's start already
     * builds the Retrofit clients), so tests touch it from @BeforeClass.
     */
    val backend: BackendStandIn by lazy { BackendStandIn(BackendStandIn.defaultDataDir()).start() }

    fun start() {
        // The authority must be the one the manifest gives the startup provider, or Robolectric
        // would register it under a name the app never queries.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evritro.totsuura.androidx-startup")
        FakeCalendar.register()
    }
}
