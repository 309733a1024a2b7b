/*
 * Contract for checking permission grants and whether a rationale should be shown.
 */
package app.common

import androidx.fragment.app.FragmentActivity

interface PermissionChecker {
    fun hasPermissions(): Boolean
    fun hasPermissionRationale(activity: FragmentActivity): Boolean
}
