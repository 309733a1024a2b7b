/*
 * Wraps a fixed string that getString returns unchanged, ignoring the Resources passed in.
 */
package com.evritro.totsuura.model.res

import android.content.res.Resources

/**
 * 定数の文字列リソース
 * @param str 文字列
 */
data class ConstStringResource(private val str: String) : StringResource {
    override fun getString(resources: Resources): String {
        return str
    }
}
