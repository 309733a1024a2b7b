/*
 * Creates a ReadOnlyAutoClearedValue for this fragment that builds its value with initializer on
 * demand.
 */
package com.evritro.totsuura.core.ui.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.readOnlyAutoCleared(initializer: () -> T): ReadOnlyAutoClearedValue<T> = ReadOnlyAutoClearedValue(this, initializer)
