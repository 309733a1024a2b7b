/*
 * Resolves a string resource ID to text, optionally formatting it with parameters that may
 * themselves be StringResource values resolved first.
 */
package com.evritro.totsuura.model.res

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * 文字列リソース
 * @param resId 文字列のリソースID
 * @param params 加工パラメータ
 */
data class ResStringResource(
    @StringRes private val resId: Int,
    private val params: List<Any> = emptyList(),
) : StringResource {
    override fun getString(resources: Resources): String {
        // With no params the unformatted getString is used, so a literal percent sign in the
        // resource text is not read as a format code.
        return if (params.isEmpty()) {
            resources.getString(resId)
        } else {
            val formatParams = params.map {
                if (it is StringResource) {
                    it.getString(resources)
                } else {
                    it
                }
            }
            resources.getString(resId, *formatParams.toTypedArray())
        }
    }

    companion object {
        /**
         * 文字列リソースの作成
         * @param resId 文字列のリソースID
         * @param params 加工パラメータ群
         * @return 生成した文字列リソース
         */
        fun create(@StringRes resId: Int, vararg params: Any): ResStringResource {
            // Collects the vararg into a list, so create(id) with no extras equals the
            // constructor's empty default.
            return ResStringResource(resId, listOf(*params))
        }
    }
}
