/*
 * Wraps a computation's outcome as Success or Failure so callers handle errors as values. Try { }
 * runs a block and captures its exception, onSuccess and onFailure run side effects and return the
 * same Try for chaining, and orNull drops the failure.
 */
package com.evritro.totsuura.model.common

import kotlin.coroutines.cancellation.CancellationException

/**
 * 処理結果 (成功または失敗)
 *
 * Failures come back as a value instead of a thrown exception.
 */
sealed class Try<out T> {
    /**
     * 成功
     * @param value 処理結果の値
     */
    data class Success<out T>(val value: T) : Try<T>()

    /**
     * 失敗
     * @param exception 発生した例外
     */
    data class Failure(val exception: Throwable) : Try<Nothing>()

    /**
     * 成功時の処理
     * @param action 成功時に値を受け取る処理
     * @return このTry
     */
    inline fun onSuccess(action: (T) -> Unit): Try<T> {
        /**
         * Returns this unchanged whether or not action ran, so onSuccess and onFailure chain in
         * either order.
         */
        if (this is Success) action(value)
        return this
    }

    /**
     * 失敗時の処理
     * @param action 失敗時に例外を受け取る処理
     * @return このTry
     */
    inline fun onFailure(action: (Throwable) -> Unit): Try<T> {
        if (this is Failure) action(exception)
        return this
    }

    companion object {
        /**
         * 処理を実行し、結果をTryで返す
         *
         * Any exception thrown by [block] becomes a [Failure], except a coroutine
         * [CancellationException], which is rethrown so that cancellation still propagates.
         * @param block 実行する処理
         * @return 処理結果
         */
        inline operator fun <T> invoke(block: () -> T): Try<T> {
            return try {
                Success(block())
            } catch (e: CancellationException) {
                // This catch must come before the Throwable one: catch clauses are tried in order,
                // so swapping them would turn cancellation into a Failure.
                throw e
            } catch (e: Throwable) {
                Failure(e)
            }
        }
    }
}

/**
 * 成功時の値の取得
 * @return 成功時は値、失敗時はnull
 */
fun <T> Try<T>.orNull(): T? {
    // The when covers the sealed class without an else, so adding a subclass makes this fail to
    // compile until it is handled.
    return when (this) {
        is Try.Success -> value
        is Try.Failure -> null
    }
}
