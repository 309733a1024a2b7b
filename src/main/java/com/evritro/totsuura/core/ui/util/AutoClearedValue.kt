/*
 * Fragment property delegate that holds a value assigned by the fragment and drops it when the
 * view lifecycle is destroyed. Each view lifecycle owner emitted by viewLifecycleOwnerLiveData
 * gets the same observer, and its onDestroy nulls the value. getValue throws while the value is
 * null until setValue assigns a new one.
 */
package com.evritro.totsuura.core.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

/**
 * Fragment#onDestroyView で破棄される。
 */
class AutoClearedValue<T : Any>(fragment: Fragment) {
    /**
     * Null before the first set and after each view destroy; both cases make getValue throw.
     */
    private var storedValue: T? = null

    /**
     * A single observer instance is shared across view lifecycles, so each new view gets the same
     * clearing behaviour.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            storedValue = null
        }
    }

    init {
        // Observing with the fragment itself as owner keeps the registration alive across view
        // recreations.
        fragment.viewLifecycleOwnerLiveData
                .observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                }
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return storedValue
                ?: throw IllegalStateException("Can't access the AutoClearedValue when getView() is null " +
                        "i.e., before onCreateView() or after onDestroyView()")
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        storedValue = value
    }
}
