/*
 * Describes the app's local calendar for the Android calendar provider: a sync-adapter URI for the
 * Calendars table and the row values that create it, both naming the same account and local
 * account type.
 */
package app.calendar

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.evritro.totsuura.R
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResStringResource

object LocalCalendar {
    val appName = ResStringResource(R.string.app_name)
    val color = ResColorResource(R.color.basic)

    /**
     * Acting as a sync adapter lets the caller insert calendars and write sync-only columns, and
     * the provider requires the account name and type parameters alongside that flag.
     */
    val calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(
            CalendarContract.Calendars.ACCOUNT_NAME,
            "totsuura"
        )
        .appendQueryParameter(
            CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.ACCOUNT_TYPE_LOCAL
        )
        .build()

    /**
     * Display name and color are resolved from resources through the given context on each call.
     */
    fun toContentValues(context: Context) = ContentValues().apply {
        put(CalendarContract.Calendars.ACCOUNT_NAME, "totsuura")
        put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        put(CalendarContract.Calendars.NAME, "totsuura")
        put(CalendarContract.Calendars.OWNER_ACCOUNT, "totsuura")
        put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, appName.getString(context))
        put(CalendarContract.Calendars.CALENDAR_COLOR, color.getColor(context))
        // Root access gives the owner full control of the calendar and its events.
        put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.CalendarEntity.CAL_ACCESS_ROOT
        )
        put(CalendarContract.Calendars.VISIBLE, 1)
        put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        put(CalendarContract.Calendars.IS_PRIMARY, 0)
    }

}
