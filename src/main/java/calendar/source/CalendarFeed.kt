package calendar.source

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope

/** カレンダー表示向けの状態を提供するインターフェース。 */
interface CalendarFeed {
    /**
     * 処理をスコープに紐づけて開始する。
     *
     * @param scope 処理を実行するコルーチンスコープ。
     */
    fun subscribe(scope: CoroutineScope)

    /** データを再取得する。 */
    suspend fun refresh()

    /** 状態を初期化する。 */
    fun clear()

    /** 保持している状態を返す。 */
    fun globalError(): MutableStateFlow<Throwable?>

    /** 読み込み状態を返す。 */
    fun isLoading(): MutableStateFlow<Boolean>
}
