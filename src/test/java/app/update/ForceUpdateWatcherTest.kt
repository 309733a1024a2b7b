/*
 * Checks the forced-update answer that the initial loader publishes, using the version file the
 * backend serves from a temporary data directory. Each load writes a new directory and points the
 * backend at it, then runs the loader from the global Koin container and returns its loaded value.
 * The three loads share that container and run in order, so a failed fetch is judged against the
 * answer the previous load stored.
 */
package app.update

import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import loader.InitialLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Host
import java.nio.file.Files

/** S7's rule: the server's version code above the app's (1) requires the update; a failed fetch keeps the stored answer. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateWatcherTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Reading the property once before any test gets the backend going for the whole
            // class.
            Host.backend
        }
    }

    @After
    fun tearDown() {
        // The backend's data directory is reset so later tests see the default files.
        Host.backend.dataDir = BackendStandIn.defaultDataDir()
        stopKoin()
    }

    private fun loadWithServerVersion(code: Int?): Boolean {
        val dir = Files.createTempDirectory("backend").toFile()
        // With a null code no version.json is written, so the fetch fails.
        if (code != null) dir.resolve("version.json").writeText("""{"status":"OK","android_version_code":$code,"android_version_name":"9.9"}""")
        Host.backend.dataDir = dir
        val loader = GlobalContext.get().get<InitialLoader>()
        runBlocking { loader.load() }
        // The flow's current value is the update answer after this load.
        return loader.loadedFlow().value
    }

    @Test
    fun aNewerServerVersionRequiresTheUpdateAndAFailedFetchKeepsTheStoredOne() {
        // Server code 1 equals the app's 1, so no update is required.
        assertEquals(false, loadWithServerVersion(1))
        // Code 2 is above 1, so an update is required.
        assertEquals(true, loadWithServerVersion(2))
        // The fetch fails, so the true stored by the previous call is kept. This holds only
        // because the calls run in this order.
        assertEquals(true, loadWithServerVersion(null))
    }
}
