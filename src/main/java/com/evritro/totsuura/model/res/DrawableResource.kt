package com.evritro.totsuura.model.res

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * DrawableまたはDrawableが含まれるリソース
 */
interface DrawableResource : Serializable {
    /**
     * @param context コンテキスト
     * @return 取得したDrawable
     */
    fun getDrawable(context: Context): Drawable?

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    companion object {
        /**
         * 空のリソース
         */
        val empty: DrawableResource = object : DrawableResource {
            // Yields no drawable, so callers must handle a null result.
            override fun getDrawable(context: Context): Drawable? {
                return null
            }

            // Equal to any instance of this same class, so comparing empty with empty yields true.
            override fun equals(other: Any?): Boolean {
                return other != null && other.javaClass == javaClass
            }

            // Constant hash keeps hashCode defined for the single shared instance.
            override fun hashCode(): Int {
                return 0
            }
        }
    }
}
