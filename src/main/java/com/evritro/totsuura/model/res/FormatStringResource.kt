/*
 * Produces text by running String.format over a format string, resolving nested StringResource
 * parameters first.
 */
package com.evritro.totsuura.model.res

import android.content.res.Resources

/**
 * String.formatを利用して文字列を生成するリソース
 */
data class FormatStringResource(
    // フォーマットする文字列（要素位置指定のパーセント記法の文字列）
    private val format: String,
    // 加工パラメータ
    private val params: List<Any> = emptyList(),
) : StringResource {
    override fun getString(resources: Resources): String {
        // Nested StringResource params resolve against the same Resources, so "%1$s" with a
        // ResStringResource param gets that resource's text; other values pass through as given.
        val formatParams = params.map {
            if (it is StringResource) {
                it.getString(resources)
            } else {
                it
            }
        }
        return try {
            String.format(format, *formatParams.toTypedArray())
        } catch (e: Throwable) {
            // String.formatで失敗する場合、加工パラメータ無しで文字列リソースそのままを返す
            format
        }
    }
}
