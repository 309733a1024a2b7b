package permission

import android.content.ContentUris
import android.content.Intent
import android.provider.CalendarContract

/** Builds the intents that open device calendar entries. */
class PermissionService {
    /** Opens the device calendar's event with this id. */
    fun viewEventIntent(eventId: Long): Intent =
        Intent(Intent.ACTION_VIEW).setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId))
}
