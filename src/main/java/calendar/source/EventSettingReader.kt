package calendar.source

import kotlinx.coroutines.flow.StateFlow
import com.evritro.totsuura.model.calendar.LocalEventSetting

/** イベント設定を監視する機能を提供する。 */
interface EventSettingReader {
    /**
     * イベント設定を取得する。
     *
     * @return 設定情報を保持するフロー
     */
    fun settings(): StateFlow<LocalEventSetting>
}
