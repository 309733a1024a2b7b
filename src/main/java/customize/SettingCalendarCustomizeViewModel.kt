/*
 * Backs the calendar settings screen. It turns the Boolean from LoadingReader into a Monday or
 * Sunday label and exposes the event settings. It checks permissions before navigating: without
 * them, a request goes into a conflated channel for the screen to collect, and with them, the
 * callback is navigated to. A permission update calls activate().
 */
package customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.source.Activatable
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.LoadingReader
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.calendar.LocalEventSetting
import com.evritro.totsuura.model.res.ResStringResource
import app.common.PermissionChecker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.setting.NavigateToTelriRio
import app.setting.SettingNavigationViewModel

/**
 * カレンダー設定画面の ViewModel。
 */
class SettingCalendarCustomizeViewModel(
    loadingReader: LoadingReader,
    settingReader: EventSettingReader,
    val permissionSource: EventSettingWriter,
    val settingsReader: Activatable,
    val permissionChecker: PermissionChecker,
) : ViewModel() {

    /** 端末の戻るボタンが押された場合の動作。 */
    val backPressObserver = BackPressedWhenStartedObserver(viewModelScope)

    /** カレンダー設定画面への遷移を管理するコールバック。 */
    var calendarCallback: SettingNavigationViewModel? = null

    /** 週始まりの曜日を保持する。 */
    val weekdayLabel: StateFlow<ResStringResource> =
        loadingReader
            .loading()
            .map { value: Boolean ->
                if (value) ResStringResource(R.string.monday) else ResStringResource(R.string.sunday)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ResStringResource(R.string.sunday),
            )

    /**
     * カレンダー関連の設定画面への遷移を実行する。
     *
     * 権限がない場合は遷移要求をチャネルへ送る。
     * カレンダー設定画面はパーミッションが付与された場合のみ。
     */
    fun navigateToTelriRio() {
        // The check runs on every call, so a request made while permissions are missing goes to
        // the channel and never navigates.
        if (!permissionChecker.hasPermissions()) {
            viewModelScope.launch {
                // Because the channel is conflated, send never suspends, and repeated calls leave
                // at most one pending request.
                navigationChannel.send(Unit)
            }
            return
        }

        // While calendarCallback is null, nothing happens, so the callback must be set before
        // navigation can occur.
        calendarCallback?.let { viewModelScope.launch { NavigateToTelriRio(it).navigate() } }
    }

    /** 権限未付与時の遷移要求を送るチャネル。 */
    internal val navigationChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    /**
     * This is the same instance as navigationChannel, so receiving from either one consumes the
     * same requests.
     */
    internal val navigationFlow: Channel<Unit> = navigationChannel

    /** イベント設定を保持する。 */
    val eventSettings: StateFlow<LocalEventSetting> = settingReader.settings()

    /** 権限状態の更新に応じて関連処理を有効化する。 */
    fun handleUpdatePermission() {
        // activate suspends, so it runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            settingsReader.activate()
        }
    }
}
