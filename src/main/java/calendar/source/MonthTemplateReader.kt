package calendar.source

import kotlinx.coroutines.flow.StateFlow
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail

/** 月テンプレート情報を監視する機能。 */
interface MonthTemplateReader {
    /**
     * テンプレート情報を返す。
     *
     * @return テンプレート詳細を保持するフロー
     */
    fun monthTemplates(): StateFlow<MonthTemplateDetail>
}
