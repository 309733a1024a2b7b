/*
 * Read-only fragment property delegate that builds its value from initializer on first access and
 * caches it. The cache is cleared when the view lifecycle is destroyed, and the value is rebuilt
 * on the next access. The clearing observer is registered like AutoClearedValue, on each emitted
 * view lifecycle owner. getValue first checks the view lifecycle state, then returns the cache or
 * builds and stores a new value.
 */
package com.evritro.totsuura.core.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.Logger
import app.util.booleanValue
import kotlin.reflect.KProperty

/**
 * 読み取り専用。 Fragment#onDestroyView で破棄される。
 */
class ReadOnlyAutoClearedValue<T : Any>(
        private val fragment: Fragment,
        private val initializer: () -> T
) {
    /**
     * Null until the first getValue and again after each view destroy.
     */
    private var cachedValue: T? = null

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            cachedValue = null
        }
    }

    init {
        fragment.viewLifecycleOwnerLiveData
                .observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                }
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {

        // ビューのライフサイクルの現在の状態。取得できなければ null
        val cur = runCatching {
            val owner = fragment.viewLifecycleOwner
            owner.lifecycle
            owner.lifecycle.currentState
        }.getOrElse {
            Logger.d(it.toString())
            null
        }

        // check throws IllegalStateException with this message when the condition is false.
        // DESTROYED is the only Lifecycle.State below INITIALIZED, so a destroyed view lifecycle
        // fails here.
        check(cur?.let { it >= Lifecycle.State.INITIALIZED }.booleanValue()) {
            "Can't access the AutoClearedValue when getView() is null" +
                    "i.e., before onCreateView() or after onDestroyView()"

        }

       // Not synchronized, so the initializer runs again after each clear. For example, two views
       // over the fragment's life cause two builds.
       return cachedValue ?: initializer().also { cachedValue = it }
    }
}
