/*
 * Wraps a fixed colour int that getColor returns unchanged, ignoring the Context.
 */
package com.evritro.totsuura.model.res

import android.content.Context

/**
 * 定数の色リソース
 * @param color 色の値
 */
data class ConstColorResource(private val color: Int) : ColorResource {
    override fun getColor(context: Context): Int {
        return color
    }
}
