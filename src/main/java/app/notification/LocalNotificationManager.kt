/*
 * Keeps one alarm per stored notification in step with its settings and posts the notification
 * when that alarm fires. subscribeSettings seeds the store, then re-arms or cancels every alarm on
 * each settings change. The alarm receiver calls notifyAlarm, which posts the notification and
 * arms its next occurrence, while update and delete save changes and adjust the alarm. All work
 * runs in one IO scope, and the notification id serves as both the PendingIntent request code and
 * the posted notification's id.
 */
package app.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.common.Logger
import app.notification2.NotificationRepository
import calendar.source.LocalEventSource
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.notification.NotificationAlarmReceiver
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.notification.Notification
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Posts the local notifications and keeps one alarm armed per enabled notification, for the next
 * day whose events match the notification's conditions. The day events come from [eventSource].
 */
class LocalNotificationManager(
    private val context: Context,
    val notificationRepository: NotificationRepository,
    private val eventSource: LocalEventSource,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; nothing in this class
     * cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Seeds the built-in notifications, then re-arms the alarms each time the settings change.
     */
    fun subscribeSettings() {
        // Seeding finishes before the settings are observed; the collect keeps this coroutine
        // alive for as long as the flow emits.
        scope.launch {
            notificationRepository.initPrepopulate()
            notificationRepository.observeSettings().collect { notifications ->
                notifications.forEach { if (it.isEnabled) setNextAlarm(it) else cancelAlarm(it) }
            }
        }
    }

    /**
     * Posts the notification for [id] (the alarm's "id" extra) and arms its next alarm. An unknown
     * or disabled id posts nothing.
     */
    fun notifyAlarm(id: Int) {
        scope.launch {
            // The alarm extra is an Int while the store is keyed by Long, so ids must fit in an
            // Int.
            val notification = notificationRepository.find(id.toLong())
            if (notification == null || !notification.isEnabled) {
                Logger.d("No enabled notification for alarm $id")
                return@launch
            }
            post(notification)
            setNextAlarm(notification)
        }
    }

    /**
     * Arms the alarm for the first day from today on whose events match the notification and whose
     * notify time is still ahead; with no such day in the searched range the alarm is cancelled.
     */
    suspend fun setNextAlarm(notification: Notification) {
        val now = LocalDateTime.now()
        val today = now.toLocalDate()
        // The notify time can be up to two days before the event day.
        val days = (0L..SEARCH_DAYS).map { today.plusDays(it) }
        // days holds 367 dates, today through today plus 366, because the range is inclusive; all
        // of them are loaded and fetched before calendars is read.
        eventSource.load(days, scope)
        eventSource.fetchCalendars()
        val details = eventSource.calendars.value?.value.orEmpty()
        // Days with no entry in the map are dropped, and a null calendars value gives an empty
        // list.
        val dateWithEvents = days.mapNotNull { day -> details[day]?.let { day to it.events } }
        val date: LocalDate? = notification.getDate(dateWithEvents, now)
        if (date == null) {
            cancelAlarm(notification)
            return
        }
        // The local notify time becomes epoch milliseconds in the device's zone, which RTC_WAKEUP
        // expects.
        val triggerAt = notification.getNotifyTime(date).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val operation = pendingIntent(notification)
        // From Android 12 on, exact alarms need permission; without it, an inexact alarm is set,
        // which may fire late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        }
        Logger.d("Alarm ${notification.id} armed for $date at $triggerAt")
    }

    /** Saves the notification and re-arms (or cancels) its alarm. */
    suspend fun update(notification: Notification): Try<Long> = Try {
        val id = notificationRepository.upsert(notification)
        // The stored id is copied in before arming, because the alarm's PendingIntent is keyed by
        // that id.
        val saved = notification.copy(id = id)
        if (saved.isEnabled) setNextAlarm(saved) else cancelAlarm(saved)
        id
    }

    /** Cancels the notification's alarm and deletes it. */
    suspend fun delete(notification: Notification): Try<Unit> = Try {
        // Cancelling first means a failed delete still leaves no armed alarm.
        cancelAlarm(notification)
        notificationRepository.delete(notification)
    }

    private fun cancelAlarm(notification: Notification) {
        // Cancel matches an alarm by an equal PendingIntent, and one rebuilt with the same id and
        // receiver is equal.
        alarmManager.cancel(pendingIntent(notification))
    }

    private fun pendingIntent(notification: Notification): PendingIntent {
        val intent = Intent(context, NotificationAlarmReceiver::class.java)
            .putExtra("id", notification.id.toInt())
        // Using the id as the request code gives each notification its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extra, and FLAG_IMMUTABLE is required from Android 12
        // on.
        return PendingIntent.getBroadcast(
            context,
            notification.id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun post(notification: Notification) {
        val manager = NotificationManagerCompat.from(context)
        // When notifications are off for the app, nothing is posted, though notifyAlarm still arms
        // the next alarm.
        if (!manager.areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.alarm_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // The launcher intent may be null; the notification then has no tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_alarm_notification)
            .setContentTitle(notification.title)
            .setAutoCancel(true)
        if (launch != null) {
            builder.setContentIntent(
                PendingIntent.getActivity(context, notification.id.toInt(), launch, PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // Posting can throw SecurityException when the notification permission is missing; the
        // failure is logged and the post skipped.
        try {
            manager.notify(notification.id.toInt(), builder.build())
        } catch (e: SecurityException) {
            Logger.d("Notification ${notification.id} not posted: $e")
        }
    }

    companion object {
        private const val CHANNEL_ID = "alarm"

        /** How many days ahead the next matching day is searched. */
        private const val SEARCH_DAYS = 366L
    }
}
