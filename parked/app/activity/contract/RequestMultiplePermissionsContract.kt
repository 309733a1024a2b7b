/*
 * Requests several runtime permissions in one step and maps each permission name to whether it was
 * granted. getSynchronousResult answers at once when nothing is asked for or every permission is
 * already held, so no intent is launched. Otherwise createIntent puts the names into a
 * request-permissions intent, and parseResult pairs the names that come back with their grant
 * codes.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import compat.PermissionCompat
import java.util.ArrayList

public class RequestMultiplePermissionsContract :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    public override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): ActivityResultContract.SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return ActivityResultContract.SynchronousResult(emptyMap())
        }
        // all stops at the first permission that is not granted, so the rest are not checked.
        val allGranted = input.all { p ->
            PermissionCompat.checkPermission(
                context, p
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            return ActivityResultContract.SynchronousResult(input.associateWith { granted ->
                true
            })
        }
        // Null means at least one permission is missing, so the caller must launch the intent from
        // createIntent.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled request or missing data yields an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions: Array<String>? = intent.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        )
        val grantResults: IntArray? = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        )
        if (grantResults == null || permissions == null) return emptyMap()
        val size = grantResults.size
        val booleanList = ArrayList<Boolean>(size)
        for (grantResult in grantResults) {
            booleanList.add(grantResult == PackageManager.PERMISSION_GRANTED)
        }
        // zip stops at the shorter list, so 3 names with 2 grant codes give 2 entries; for a
        // repeated name, toMap keeps the last value.
        val result: Map<String, Boolean> = permissions.toList().zip(booleanList).toMap()
        return result
    }
}
