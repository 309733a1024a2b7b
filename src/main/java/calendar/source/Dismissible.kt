package calendar.source

/** 状態の解除処理を提供する機能。 */
interface Dismissible {
    /** 処理を解除または終了する。 */
    suspend fun dismiss()
}
