/*
 * Process lifecycle observer that pairs start work with stop work. onStart resumes
 * cacheController, clears startupTasks, starts alarmScheduler and launches syncer.refresh() on
 * scope. onStop pauses cacheController, stops alarmScheduler and cancels through
 * notificationCanceller. The six collaborators are injected, and no state is held between calls.
 */
package com.evritro.totsuura

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.Tracker
import app.common.Logger
import app.common.SyncSettings
import app.lifecycle.LifecycleAwareObserver
import notice.ImportantNoticeActions
import notice.NoticeRefreshApi
import app.ui.session.SessionStateSource
import calendar.source.CalendarFeed
import kotlinx.coroutines.launch

class AppLifecycleObserverImpl(
    private val startupTasks: CalendarFeed,
    private val cacheController: Tracker,
    private val alarmScheduler: SessionStateSource,
    private val syncer: NoticeRefreshApi,
    private val notificationCanceller: ImportantNoticeActions,
    private val scope: SyncSettings,
) : LifecycleAwareObserver, DefaultLifecycleObserver {

    /**
     * Nothing runs at creation; all work is tied to start and stop.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) {
        Logger.d("App::onStart")
        cacheController.resume()
        startupTasks.clear()
        alarmScheduler.start()
        // Launched as a coroutine on scope, so onStart returns without waiting for the refresh.
        scope.launch {
            syncer.refresh()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.d("App::onStop")
        cacheController.pause()
        alarmScheduler.stop()
        notificationCanceller.cancel()
    }

}
