package calendar.source

/** 関連処理の有効化を行う機能。 */
interface Activatable {
    /** 関連する処理を有効化する。 */
    suspend fun activate()
}
