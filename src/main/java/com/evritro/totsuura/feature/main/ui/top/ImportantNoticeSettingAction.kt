/*
 * Records the notice with the flag true, switches the top screen to the SETTING tab, then runs the
 * positive-click handler in the view model's scope.
 */
package com.evritro.totsuura.feature.main.ui.top

import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.model.notice.ImportantNotice
import kotlinx.coroutines.launch
import app.main.top.MainTab

internal class ImportantNoticeSettingAction(
    private val activity: TopActivity,
    private val notice: ImportantNotice,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.also {
            it.alertRepository.update(notice, true)
            it.selectedTab.value = MainTab.SETTING
            it.viewModelScope.launch {
                handleImportantNoticeClickPositive(it, notice)
            }
        }
    }
}
