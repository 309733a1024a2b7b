/*
 * Creates an AutoClearedValue bound to this fragment, for use with the by keyword.
 */
package com.evritro.totsuura.core.ui.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)
