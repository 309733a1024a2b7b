/*
 * Registered on a NavController, it asks the fragment's activity to rebuild its options menu after
 * every destination change, so menu items can follow the shown screen.
 */
package entry.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Refreshes the host activity's options menu for each destination the entry graph shows.
 */
class DestinationChangedListener(
    private val fragment: Fragment,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // requireActivity throws IllegalStateException once the fragment is detached.
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
