package calendar.source

import kotlinx.coroutines.flow.StateFlow

/** 真偽値の状態を監視する機能。 */
interface LoadingReader {
    /**
     * 状態を保持するフローを返す。
     *
     * @return 状態を保持するフロー
     */
    fun loading(): StateFlow<Boolean>
}
