/*
 * Navigates with one shared NavOptions, built once from NavOptionsInit, so every call applies the
 * same zoom transition animations.
 */
package app.ui.ext

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

private val defaultNavOptions: NavOptions = navOptions(NavOptionsInit)

fun NavController.navigateWithZoom(directions: NavDirections) {
    navigate(directions, defaultNavOptions)
}
