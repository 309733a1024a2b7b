/*
 * Turns any throwable into a user-facing message by testing its runtime type against a fixed set
 * of exception classes and returning the matching string resource. `get` does the mapping, and
 * `of` only wraps its result in an `AppError`, so both always agree on which message a throwable
 * gets.
 */
package com.evritro.totsuura.model.exception

import android.content.ActivityNotFoundException
import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.net.UnknownHostException

/**
 * アプリエラー
 */
data class AppError(val message: StringResource) {
    companion object {
        /**
         * 文字列リソースを取得する
         *
         * @param throwable 例外
         * @return 文字列リソース
         */
        fun get(throwable: Throwable): StringResource {
            // The branches are tested top to bottom and the first match wins, so subclasses of
            // `ApiException` get the API message. Types not listed, such as `WebException` or
            // `PurchaseVerifyException`, fall through to the unknown-error message.
            return when {
                throwable is UnknownHostException -> {
                    ResStringResource(R.string.message_error_network)
                }
                throwable is ApiException -> {
                    ResStringResource(R.string.message_error_api)
                }
                throwable is ActivityNotFoundException -> {
                    ResStringResource(R.string.message_error_activity_not_found)
                }
                throwable is RequireCalendarPermissionException -> {
                    ResStringResource(R.string.message_error_calendar_permission)
                }
                else -> {
                    ResStringResource(R.string.message_error_unknown)
                }
            }
        }

        /**
         * 例外からアプリエラーを取得する
         *
         * @param throwable 例外
         * @return アプリエラー
         */
        fun of(throwable: Throwable): AppError {
            // Never fails: every throwable reaches some branch of `get`.
            return AppError(get(throwable))
        }
    }
}
