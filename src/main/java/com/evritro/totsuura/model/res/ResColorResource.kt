/*
 * Holds a colour resource ID and resolves it on each call via ContextCompat.getColor against the
 * given Context.
 */
package com.evritro.totsuura.model.res

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 色リソース
 * @param resId 色のリソースID
 */
data class ResColorResource(@ColorRes private val resId: Int) : ColorResource {
    override fun getColor(context: Context): Int {
        return ContextCompat.getColor(context, resId)
    }
}
