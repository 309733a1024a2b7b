package com.evritro.totsuura.feature.setting.ui.calendar.setting

import com.evritro.totsuura.model.calendar.ScheduleCalendar

/**
 * カレンダー設定画面カスタムコントローラーの各操作項目に対するリスナー実装クラス。
 *
 * カレンダーの削除・表示・非表示設定を行う。
 *
 * @see SettingTelriRioController カスタムコントローラー
 * @param fragment このリスナーの設定先フラグメント
 */
class SettingCalendarControllerCallbacks(
    private val fragment: SettingTelriRioFragment,
) : SettingTelriRioController.Listener {
    /**
     * 表示・非表示スイッチの状態が変更された時の処理。
     *
     * @param calendar 表示・非表示設定を更新するカレンダー情報
     * @param visible カレンダーの表示・非表示設定。trueの場合は表示。
     */
    override fun onVisibilityChanged(
        calendar: ScheduleCalendar,
        visible: Boolean,
    ) {
        // 画面の ViewModel から、カレンダーの表示設定の更新処理を起動
        val viewModel = fragment.viewModel
        // Forwards the switch state as given; the view model decides how the change is stored.
        viewModel.updateCalendarVisibility(calendar, visible)
    }

    /**
     * 削除ボタンタップ時。
     *
     * カレンダーの削除処理を起動する。
     */
    override fun onDeleteClicked() {
        // 画面の ViewModel から、カレンダーの削除処理を起動
        val viewModel = fragment.viewModel
        // The fragment only observes the delete request afterwards and shows loading from that
        // event.
        viewModel.handleDeleteCalendar()
    }
}
