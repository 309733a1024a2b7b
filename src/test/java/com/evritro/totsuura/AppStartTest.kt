/*
 * Starts the app through Host, takes the notice repository from Koin and checks that it is empty
 * until an activity comes to the foreground. After that, polling waits for the notices served by
 * the backend to appear in id order 2 then 1.
 */
package com.evritro.totsuura

import android.app.Activity
import android.os.Looper
import app.repository.NoticeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import java.time.Duration

/** The manifest's App starts Koin and the process lifecycle observer (S1, S2). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }
    }

    @Before
    fun setUp() = Host.start()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun comingToTheForegroundRefreshesNoticesFromTheServer() {
        val notices = GlobalContext.get().get<NoticeRepository>()
        // Nothing is fetched before an activity is in the foreground.
        assertEquals(emptyList<Any>(), notices.noticesFlow.value)

        // Setting up an activity brings the process to the foreground, which starts the fetch.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Polls at most 100 times. While the list is empty, each round sleeps 50 ms and advances
        // the main looper by 20 ms, so the wait is bounded at about 7 seconds. Once notices
        // arrive, the remaining rounds do nothing.
        repeat(100) {
            if (notices.noticesFlow.value.isEmpty()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        }

        // Notices are expected newest id first.
        assertEquals(listOf(2L, 1L), notices.noticesFlow.value.map { it.id })
    }
}
