package calendar.source

import com.evritro.totsuura.model.common.Try

/** 保持データの再取得を行う機能。 */
interface Reloadable {
    /** データの再取得を実行し成否を返す。 */
    suspend fun reload(): Try<Unit>
}
