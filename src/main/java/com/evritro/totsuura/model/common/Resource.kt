/*
 * Carries a value together with its load state, with helpers that move a resource through loading
 * and error while keeping the last value. loading(current) and error(exception, current) each
 * build a new instance from the previous one, so callers pass the current resource in and keep the
 * result. merge combines three independently loaded resources into one.
 */
package com.evritro.totsuura.model.common

/**
 * 読み込み状態付きのデータ
 *
 * The three fields are independent: a reload keeps the last value while loading, and a failure
 * keeps the last value next to the exception, so partial data can still be shown.
 * @param value 最後に取得できた値。未取得の場合はnull
 * @param exception 最後の取得で発生した例外。エラーなしの場合はnull
 * @param isLoading 取得中かどうか
 */
data class Resource<out T>(
    val value: T? = null,
    val exception: Throwable? = null,
    val isLoading: Boolean = false,
) {
    /**
     * 初回の読み込み中 (まだ値が無い状態での読み込み中)
     */
    val isFirstTimeLoading: Boolean
        get() = isLoading && value == null

    /**
     * 初回のエラー (まだ値が無い状態でのエラー)
     */
    val isFirstTimeError: Boolean
        get() = exception != null && value == null

    /**
     * The shared loading instance is Resource<Nothing>, which fits any Resource<T> because T is
     * declared out; the overload of the same name instead carries a current resource forward.
     */
    companion object {
        /**
         * 値もエラーも無い読み込み中
         */
        val loading: Resource<Nothing> = Resource(isLoading = true)

        /**
         * 読み込み中の作成
         * @param current 現在のデータ。値とエラーはそのまま引き継ぐ
         * @return 読み込み中のデータ
         */
        fun <T> loading(current: Resource<T>?): Resource<T> {
            // Only the loading flag changes, so the old value stays on screen during the fetch.
            return Resource(current?.value, current?.exception, isLoading = true)
        }

        /**
         * エラーの作成
         * @param exception 発生した例外
         * @param current 現在のデータ。値は引き継ぐ
         * @return 読み込みを終えたエラーのデータ
         */
        fun <T> error(exception: Throwable, current: Resource<T>?): Resource<T> {
            // isLoading is forced to false, so an error always ends loading; a null current gives
            // an error with no value.
            return Resource(current?.value, exception, isLoading = false)
        }

        /**
         * 3つのデータの合成
         *
         * The exception is the first non-null one in argument order, and the result is loading
         * while any source is loading. The value is built only when all three values are present;
         * if [transform] throws, the value is null and that throwable becomes the exception.
         * @param transform 3つの値から合成後の値を作成する処理
         * @return 合成したデータ
         */
        fun <A, B, C, R> merge(
            first: Resource<A>,
            second: Resource<B>,
            third: Resource<C>,
            transform: (A, B, C) -> R,
        ): Resource<R> {
            // Example: first loading with value 1, second done with value 2, third failed with E
            // and no value, gives isLoading true, value null because the third value is missing,
            // and exception E.
            val isLoading = first.isLoading || second.isLoading || third.isLoading
            return try {
                val a = first.value
                val b = second.value
                val c = third.value
                Resource(
                    value = if (a != null && b != null && c != null) transform(a, b, c) else null,
                    exception = first.exception ?: second.exception ?: third.exception,
                    isLoading = isLoading,
                )
            } catch (t: Throwable) {
                // Only transform can throw inside the try; its throwable replaces any source
                // exception, the value is dropped, and the computed loading flag is kept.
                Resource(null, t, isLoading)
            }
        }
    }
}
