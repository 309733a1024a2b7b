package com.evritro.totsuura

import android.app.Activity
import android.os.Looper
import app.repository.NoticeRepository
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The manifest's App starts Koin and the process lifecycle observer (S1, S2). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn(BackendStandIn.defaultDataDir()).start()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun comingToTheForegroundRefreshesNoticesFromTheServer() {
        val notices = GlobalContext.get().get<NoticeRepository>()
        assertEquals(emptyList<Any>(), notices.noticesFlow.value)

        Robolectric.buildActivity(Activity::class.java).setup()
        println("DBG state=" + androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState)
        org.robolectric.shadows.ShadowLog.stream = System.out
        repeat(50) {
            if (notices.noticesFlow.value.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        }

        assertEquals(listOf(2L, 1L), notices.noticesFlow.value.map { it.id })
    }
}
