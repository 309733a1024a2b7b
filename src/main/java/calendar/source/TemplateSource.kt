package calendar.source

import com.evritro.totsuura.model.calendar.template.CalendarTemplates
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
}
