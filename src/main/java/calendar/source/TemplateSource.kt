package calendar.source

import com.evritro.totsuura.model.calendar.template.CalendarTemplates
import com.evritro.totsuura.model.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import app.calendar.repository.CalendarRepository

/** テンプレートの取得機能を束ねたインターフェース。 */
interface TemplateSource : CalendarRepository<CalendarTemplates> {
    /**
     * テンプレート購読処理をスコープに紐づけて開始する。
     *
     * @param scope 処理を実行するコルーチンスコープ。
     */
    fun bindTemplates(scope: CoroutineScope)

    /** テンプレートを読み込み状態付きで返す。 */
    fun calendars(): Flow<Resource<CalendarTemplates?>>
}
