/*
 * Holds a drawable resource ID and loads it through Context.getDrawable on each getDrawable call;
 * this class caches no Drawable.
 */
package com.evritro.totsuura.model.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Drawableリソース
 * @param resId DrawableのリソースID
 */
data class ResDrawableResource(@DrawableRes private val resId: Int) : DrawableResource {
    override fun getDrawable(context: Context): Drawable? {
        return context.getDrawable(resId)
    }
}
