/*
 * Shows one tab's fragment in the shared container and hides the rest, all in a single
 * transaction. Each call hides every visible container fragment that has a different tag. It then
 * shows the fragment with this tag, or adds it if none exists yet, so the factory runs only the
 * first time.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evritro.totsuura.R

/**
 * Shows one tab's fragment in the main screen's `R.id.container`: the fragment is created once,
 * found again by [tag] afterwards, and every other fragment of that container is hidden. The
 * shown fragment becomes the primary navigation fragment, so that system Back reaches its nav host.
 */
class FragmentSwitcher(
    private val fragmentManager: FragmentManager,
    private val tag: String,
    private val factory: () -> Fragment,
) {
    fun show() {
        val transaction = fragmentManager.beginTransaction()
        // Fragments that are already hidden are skipped, so a switch hides only what is on screen.
        fragmentManager.fragments
            .filter { it.id == R.id.container && it.tag != tag && !it.isHidden }
            .forEach { transaction.hide(it) }
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = factory()
            transaction.add(R.id.container, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        // Set on every switch, whether the fragment was just added or only re-shown, so Back
        // always goes to the visible tab.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.commit()
    }
}
