/*
 * Sends a month-picker request limited to 2018–2030 that starts at the month being shown. On
 * dismissal it saves the picked date and then signals navigation, launching in viewModelScope so
 * the suspending calls can run from the callback.
 */
package id

import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import kotlinx.coroutines.launch
import picker.MonthPickerRequest
import util.toLocalDate

/**
 * 年月選択
 * 月選択ダイアログの表示要求を送る
 */
suspend fun showMonthPicker(model: CalendarViewModel) {
    model.scrollEvents.send(
        MonthPickerRequest(
            minYear = 2018,
            maxYear = 2030,
            currentYearMonth = model.monthTemplate.value.month.toLocalDate(),
            onDismiss = {
                // 選択された日付を保存して表示を更新
                model.viewModelScope.launch {
                    model.monthEventStore.saveDate(it)
                    model.navigationEvents.send(Unit)
                }
            })
    )
}
