package com.evritro.totsuura.core.ui.util

import androidx.lifecycle.e_2
import androidx.lifecycle.p_2
import androidx.lifecycle.w_2

/**
 * [e_2.l] の後に [e_2.j] が来たときに [onForeground] を呼ぶ。
 */
class AppForegroundObserver(private val onForeground: () -> Unit) {

    /**
     * True only between a stop and the next start, so the first start does not count as a
     * foreground return.
     */
    private var pauseFromBackground = false

    init {
        w_2.t.q.a(object : e_2 {
            override fun j(owner: p_2) {
                if (pauseFromBackground) {
                    onForeground()
                }

                // Reset after every start so one stop triggers at most one callback.
                pauseFromBackground = false
            }

            override fun l(owner: p_2) {
                pauseFromBackground = true
            }
        })
    }
}
