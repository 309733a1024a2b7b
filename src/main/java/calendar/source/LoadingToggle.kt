package calendar.source

/** 真偽値の状態を設定する機能。 */
interface LoadingToggle {
    /**
     * 状態を切り替える。
     *
     * @param isLoading 設定する値。
     */
    fun setLoading(isLoading: Boolean)
}
