/*
 * A function object that opens the time dialog for a notification time and routes the chosen time
 * to the fragment's NotificationSettingViewModel.
 */
package dates

import androidx.fragment.app.Fragment
import app.notification.ui.NotificationSettingViewModel
import com.evritro.totsuura.model.notification.NotificationTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Opens the notification setting screen's time dialog on [NotificationTime]; the chosen time is saved. */
class DateCollector(private val fragment: Fragment) : (NotificationTime) -> Unit {
    override fun invoke(time: NotificationTime) {
        // The Koin viewModel delegate is lazy, but the bound reference viewModel::setTime on the
        // next line reads it at once, so the ViewModel is resolved before the dialog shows.
        val viewModel by fragment.viewModel<NotificationSettingViewModel>()
        createTimeDialog(fragment, time, viewModel::setTime).show()
    }
}
