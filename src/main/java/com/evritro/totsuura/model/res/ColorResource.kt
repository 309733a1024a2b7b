/*
 * Abstracts a colour held either as a fixed int or looked up through a Context, so callers resolve
 * both kinds alike via getColor.
 */
package com.evritro.totsuura.model.res

import android.content.Context
import android.graphics.Color
import java.io.Serializable

/**
 * 色の値または、その値を取得する情報
 */
interface ColorResource : Serializable {
    /**
     * @return リソースから取得される色の値
     */
    fun getColor(context: Context): Int

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    companion object {
        /**
         * 透明の色
         */
        val transparent = ConstColorResource(Color.TRANSPARENT)
    }
}
