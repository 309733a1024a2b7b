package calendar.source

import aj.t0_2
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail

/** 月テンプレート情報を監視する機能。 */
interface MonthTemplateReader {
    /**
     * テンプレート情報を返す。
     *
     * @return テンプレート詳細を保持するフロー
     */
    fun monthTemplates(): t0_2<MonthTemplateDetail>
}
