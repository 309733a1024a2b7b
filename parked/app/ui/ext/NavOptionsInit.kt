/*
 * NavOptions builder lambda that takes its animations from ZoomAnimationInit.
 */
package app.ui.ext

import androidx.navigation.NavOptionsBuilder

object NavOptionsInit : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(ZoomAnimationInit)
    }
}
