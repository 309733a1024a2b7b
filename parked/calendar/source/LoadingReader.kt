package calendar.source

import aj.t0_2

/** 真偽値の状態を監視する機能。 */
interface LoadingReader {
    /**
     * 状態を保持するフローを返す。
     *
     * @return 状態を保持するフロー
     */
    fun loading(): t0_2<Boolean>
}
