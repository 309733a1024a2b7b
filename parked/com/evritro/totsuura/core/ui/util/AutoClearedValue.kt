package com.evritro.totsuura.core.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.e_2
import androidx.lifecycle.p_2
import lg.k_2

/**
 * Fragment#onDestroyView で破棄される。
 */
class AutoClearedValue<T : Any>(fragment: Fragment) {
    /**
     * Null before a value is set and after the view is destroyed.
     */
    private var storedValue: T? = null

    val lifecycleObserver = object : e_2 {
        override fun j(owner: p_2) {
            super.j(owner)
        }

        // Clears on view destroy so the fragment does not hold the old view's objects.
        override fun b(owner: p_2) {
            storedValue = null
        }
    }

    init {
        // Observes each new view lifecycle, so clearing also happens after view recreation.
        fragment.a0
                .d(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.a().a(lifecycleObserver)
                }
    }

    /**
     * Throws if read while no value is stored.
     */
    operator fun getValue(thisRef: Fragment, property: k_2<*>): T {
        return storedValue
                ?: throw IllegalStateException("Can't access the AutoClearedValue when getView() is null " +
                        "i.e., before onCreateView() or after onDestroyView()")
    }

    operator fun setValue(thisRef: Fragment, property: k_2<*>, value: T) {
        storedValue = value
    }
}
