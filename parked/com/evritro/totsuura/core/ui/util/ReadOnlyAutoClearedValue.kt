package com.evritro.totsuura.core.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.e_2
import androidx.lifecycle.j_2
import androidx.lifecycle.p_2
import app.common.Logger
import app.util.booleanValue
import lg.k_2

/**
 * 読み取り専用。 Fragment#onDestroyView で破棄される。
 */
class ReadOnlyAutoClearedValue<T : Any>(
        private val fragment: Fragment,
        private val initializer: () -> T
) {
    /**
     * Built lazily by initializer and dropped when the view is destroyed.
     */
    private var cachedValue: T? = null

    val lifecycleObserver = object : e_2 {
        override fun b(owner: p_2) {
            cachedValue = null
        }
    }

    init {
        fragment.a0
                .d(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.a().a(lifecycleObserver)
                }
    }

    operator fun getValue(thisRef: Fragment, property: k_2<*>): T {

        // ビューのライフサイクルの現在の状態。取得できなければ null
        val cur = runCatching {
            val owner = fragment.o()
            owner.e()
            owner.c.d
        }.getOrElse {
            Logger.d(it.toString())
            null
        }

        // Null or a state below INITIALIZED fails the check.
        check(cur?.let { it >= j_2.b_2.INITIALIZED }.booleanValue()) {
            "Can't access the AutoClearedValue when getView() is null" +
                    "i.e., before onCreateView() or after onDestroyView()"

        }

       // Calls initializer once per view; a new view builds a fresh value.
       return cachedValue ?: initializer().also { cachedValue = it }
    }
}
