/*
 * Assigns four zoom animation resources to a navigation AnimBuilder: enter and exit for forward
 * navigation, popEnter and popExit for going back.
 */
package app.ui.ext

import androidx.navigation.AnimBuilder
import com.evritro.totsuura.R

object ZoomAnimationInit : (AnimBuilder) -> Unit {

    override fun invoke(builder: AnimBuilder) {
        builder.enter = R.anim.nav_zoom_enter_anim
        builder.exit = R.anim.nav_zoom_exit_anim
        builder.popEnter = R.anim.nav_zoom_pop_enter_anim
        builder.popExit = R.anim.nav_zoom_pop_exit_anim
    }
}
