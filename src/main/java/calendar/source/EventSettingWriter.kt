package calendar.source

import com.evritro.totsuura.model.calendar.LocalEventSetting

/** イベント設定を保存する機能。 */
interface EventSettingWriter {
    /**
     * イベント設定を保存する。
     *
     * @param settings 保存する設定内容。
     */
    fun save(settings: LocalEventSetting)
}
