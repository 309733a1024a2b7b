/*
 * Checks model rules with plain JUnit: the force-update comparison, looking up event enums by
 * value, how notification conditions match a day's events, when a notification fires and which day
 * it picks, and which message each error gets. Two helpers build the inputs. installed fakes the
 * app on the device. day builds a LocalEvents from only the events a case needs and leaves the
 * other fields empty. No test shares state with another, so they can run in any order.
 */
package com.evritro.totsuura.model

import app.common.AppInfo
import com.evritro.totsuura.model.app.ForceUpdateInfo
import com.evritro.totsuura.model.calendar.LocalEvents
import com.evritro.totsuura.model.calendar.event.LuckyEvent
import com.evritro.totsuura.model.calendar.event.MoonEvent
import com.evritro.totsuura.model.calendar.event.SeasonEvent
import com.evritro.totsuura.model.calendar.event.SixLabelEvent
import com.evritro.totsuura.model.exception.ApiException
import com.evritro.totsuura.model.exception.AppError
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationConditions
import com.evritro.totsuura.model.notification.NotificationTime
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.LocalDateTime

class ModelRulesTest {

    /**
     * Uses the same number as both versionCode and version, so a case names only a code.
     */
    private fun installed(code: Int) = object : AppInfo {
        override val versionCode = code
        override val version = "$code"
    }

    /**
     * Lucky events keep the order they are given in. The third LocalEvents argument is always null
     * here.
     */
    private fun day(vararg lucky: LuckyEvent, sixLabel: SixLabelEvent? = null, moon: MoonEvent? = null) =
        LocalEvents(moon, lucky.toList(), null, sixLabel)

    @Test
    fun forceUpdateOnlyWhenServerVersionCodeIsHigher() {
        // Server code 12 is checked against installed 11, 12 and 13. Only a strictly higher server
        // code requires an update, so an equal code does not.
        val server = ForceUpdateInfo(versionCode = 12, versionName = "1.2")
        assertTrue(server.isRequiredUpdate(installed(11)))
        assertFalse(server.isRequiredUpdate(installed(12)))
        assertFalse(server.isRequiredUpdate(installed(13)))
    }

    @Test
    fun eventEnumsAreFoundByTheirValueOnly() {
        // Round trip over every entry: of must return the entry whose value it is given.
        LuckyEvent.entries.forEach { assertEquals(it, LuckyEvent.of(it.value)) }
        SixLabelEvent.entries.forEach { assertEquals(it, SixLabelEvent.of(it.value)) }
        MoonEvent.entries.forEach { assertEquals(it, MoonEvent.of(it.value)) }
        SeasonEvent.entries.forEach { assertEquals(it, SeasonEvent.of(it.value)) }
        // A value that belongs to another enum, or the string TYPE_1, which is not a MoonEvent
        // value, must give null rather than some other entry.
        assertNull(LuckyEvent.of(SixLabelEvent.TYPE_1.value))
        assertNull(MoonEvent.of("TYPE_1"))
    }

    @Test
    fun exclusionsVetoAndCountsAreEnforced() {
        // anywayLuckyDay: TYPE_1 plus at least two lucky events, never with TYPE_6 or an excluded six label.
        val conditions = NotificationConditions.anywayLuckyDay
        // The four days trace that rule. Two events including TYPE_1 pass, and TYPE_1 alone is one
        // short. A third event, TYPE_6, vetoes the match, and so does six label TYPE_2.
        assertTrue(conditions.isMatch(day(LuckyEvent.TYPE_1, LuckyEvent.TYPE_4)))
        assertFalse(conditions.isMatch(day(LuckyEvent.TYPE_1)))
        assertFalse(conditions.isMatch(day(LuckyEvent.TYPE_1, LuckyEvent.TYPE_4, LuckyEvent.TYPE_6)))
        assertFalse(conditions.isMatch(day(LuckyEvent.TYPE_1, LuckyEvent.TYPE_4, sixLabel = SixLabelEvent.TYPE_2)))
    }

    @Test
    fun luckyEventsMatchAllOrAnyByOperation() {
        // By default every listed lucky event must be present. A day with TYPE_3 alone fails, and
        // a day with both passes in either order.
        val both = NotificationConditions.empty.add(LuckyEvent.TYPE_3).add(LuckyEvent.TYPE_5)
        assertFalse(both.isMatch(day(LuckyEvent.TYPE_3)))
        assertTrue(both.isMatch(day(LuckyEvent.TYPE_5, LuckyEvent.TYPE_3)))
        // isLuckEventOrOperation = true switches to any-of, so TYPE_3 alone now matches.
        assertTrue(both.copy(isLuckEventOrOperation = true).isMatch(day(LuckyEvent.TYPE_3)))
        // After TYPE_3 and then TYPE_5, adding TYPE_3 again must give exactly [TYPE_5, TYPE_3],
        // with no duplicate and in that order.
        assertEquals(listOf(LuckyEvent.TYPE_5, LuckyEvent.TYPE_3), both.add(LuckyEvent.TYPE_3).luckyEvents)
        // A moon event in the conditions matches only a day with that same moon event.
        val fullMoon = NotificationConditions.empty.copy(moonEvents = MoonEvent.FULL)
        assertFalse(fullMoon.isMatch(day(moon = MoonEvent.NEW)))
        assertTrue(fullMoon.isMatch(day(moon = MoonEvent.FULL)))
    }

    @Test
    fun notificationDateIsTheFirstMatchNotifiedAfterMinTime() {
        // Fires the evening before (YESTERDAY_FM_6) for days whose six label is TYPE_1.
        val taian = Notification.empty.copy(
            time = NotificationTime.YESTERDAY_FM_6,
            conditions = NotificationConditions.empty.copy(sixLabelEvents = SixLabelEvent.TYPE_1)
        )
        // The first day does not match. The second and third, a week apart, both do.
        val days = listOf(
            LocalDate.of(2024, 5, 9) to day(sixLabel = SixLabelEvent.TYPE_2),
            LocalDate.of(2024, 5, 10) to day(sixLabel = SixLabelEvent.TYPE_1),
            LocalDate.of(2024, 5, 16) to day(sixLabel = SixLabelEvent.TYPE_1),
        )
        // The notify time of a matching day is 18:00 on the day before it.
        assertEquals(LocalDateTime.of(2024, 5, 9, 18, 0), taian.getNotifyTime(LocalDate.of(2024, 5, 10)))
        // With no minimum time, the first matching day is picked.
        assertEquals(LocalDate.of(2024, 5, 10), taian.getDate(days))
        // Thirty seconds past that 18:00 still picks the second day, as if compared to the minute.
        // From 18:01 its time has passed, so the next match a week later is picked.
        assertEquals(LocalDate.of(2024, 5, 10), taian.getDate(days, LocalDateTime.of(2024, 5, 9, 18, 0, 30)))
        assertEquals(LocalDate.of(2024, 5, 16), taian.getDate(days, LocalDateTime.of(2024, 5, 9, 18, 1)))
        // The only day given does not match, so there is no date.
        assertNull(taian.getDate(days.take(1)))
    }

    @Test
    fun errorsMapToTheirMessages() {
        // An UnknownHostException gives the network message, an ApiException with code 500 the API
        // message, and any other throwable the unknown one.
        assertEquals(ResStringResource(R.string.message_error_network), AppError.get(UnknownHostException()))
        assertEquals(ResStringResource(R.string.message_error_api), AppError.of(object : ApiException("x", 500) {}).message)
        assertEquals(ResStringResource(R.string.message_error_unknown), AppError.get(IllegalStateException()))
    }
}
