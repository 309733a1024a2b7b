/*
 * Abstracts text held literally or looked up from Android resources; implementers need supply only
 * getString(Resources).
 */
package com.evritro.totsuura.model.res

import android.content.Context
import android.content.res.Resources
import java.io.Serializable

/**
 * 文字列または、その文字列を取得する情報
 */
interface StringResource : Serializable {
    /**
     * @return リソースから取得される文字列
     */
    fun getString(context: Context): String {
        // Forwards context.resources, so both overloads always yield the same text.
        return getString(context.resources)
    }

    /**
     * @return リソースから取得される文字列
     */
    fun getString(resources: Resources): String

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    companion object {
        /**
         * 空文字列
         */
        val empty = ConstStringResource("")
    }
}
