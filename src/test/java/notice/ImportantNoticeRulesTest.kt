package notice

import app.repository.NoticeRepository
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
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

/** The notice rules S8 rests on: OS range, newest first, and what "detail" / "don't show" store. */
@RunWith(RobolectricTestRunner::class)
class ImportantNoticeRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }
    }

    /**
     * Both getters look up Koin on every access, so each test gets instances from the current
     * context and not from one stopped in an earlier teardown.
     */
    private val repository get() = GlobalContext.get().get<NoticeRepository>()
    private val actions get() = GlobalContext.get().get<ImportantNoticeActions>()

    @After
    fun tearDown() {
        Host.backend.dataDir = BackendStandIn.defaultDataDir()
        stopKoin()
    }

    /**
     * Each call makes a new directory, so files from an earlier call are never reread.
     */
    private fun serve(json: String) {
        val dir = Files.createTempDirectory("backend").toFile()
        dir.resolve("notices.json").writeText(json)
        Host.backend.dataDir = dir
    }

    @Test
    fun noticesOutsideTheOsRangeAreDroppedAndTheNewestComesFirst() {
        serve(
            """{"notices":[
              {"id":1,"title":"old","date":"2026/01/01","osVersion":{"android":{"min":1,"max":99}}},
              {"id":2,"title":"new","date":"2026/03/01","osVersion":{"android":{"min":1,"max":99}}},
              {"id":3,"title":"too new an OS","date":"2026/04/01","osVersion":{"android":{"min":99,"max":99}}},
              {"id":4,"title":"no max","date":"2026/05/01","osVersion":{"android":{"min":1}}}],
             "importantNotices":[]}"""
        )
        runBlocking { repository.fetchNotices() }
        // Id 3 needs OS 99, so it is dropped. Id 4 has no max and is kept. The rest are sorted by
        // date, newest first: 05/01, 03/01, 01/01.
        assertEquals(listOf(4L, 2L, 1L), repository.noticesFlow.value.map { it.id })
    }

    @Test
    fun dontShowStoresTheNoticeAtOnceAndDetailAfterTheFlush() {
        serve(
            """{"notices":[],"importantNotices":[
              {"id":7,"title":"a","message":"m","osVersion":{"android":{"min":1,"max":99}}},
              {"id":8,"title":"b","message":"m","osVersion":{"android":{"min":1,"max":99}}}]}"""
        )
        runBlocking { repository.fetchNotices() }
        // The destructuring needs at least two notices and assumes they arrive in file order, 7
        // then 8.
        val (first, second) = repository.importantNoticesFlow.value

        // Passing false removes 7 from the flow at once. Passing true keeps 8 visible until the
        // flush.
        actions.update(first, false)
        actions.update(second, true)
        assertEquals(listOf(8L), repository.importantNoticesFlow.value.map { it.id })

        // After cancel and a refetch, 8 is filtered too, so both choices were stored.
        actions.cancel()
        runBlocking { repository.fetchNotices() }
        assertEquals(emptyList<Long>(), repository.importantNoticesFlow.value.map { it.id })
    }
}
