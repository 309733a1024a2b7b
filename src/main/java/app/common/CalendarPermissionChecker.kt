/*
 * Reports calendar access as granted only when both write and read calendar permissions are held,
 * and reports a rationale only if one should be shown for both.
 */
package app.common

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class CalendarPermissionChecker(private val context: Context) : PermissionChecker {
    override fun hasPermissions(): Boolean {
        // Zero is PERMISSION_GRANTED, so if either permission is denied the result is false.
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == 0 &&
               ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0
    }

    override fun hasPermissionRationale(activity: FragmentActivity): Boolean {
        return activity.shouldShowRequestPermissionRationale("android.permission.WRITE_CALENDAR") &&
               activity.shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR")
    }
}
