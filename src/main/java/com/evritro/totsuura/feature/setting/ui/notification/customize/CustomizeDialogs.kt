package com.evritro.totsuura.feature.setting.ui.notification.customize

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.DialogFactory
import com.evritro.totsuura.model.notification.NotificationTime
import dates.createTimeDialog
import dialog.TextDialogViewData
import notification.args.SettingNotificationCustomizeSettingViewModel

/**
 * The custom notification screen's dialog: the time choices on [calendar] (the chosen time goes to
 * [viewModel]), else the message dialog [title] (DialogFactory's).
 */
internal fun createDatePicker(
    calendar: NotificationTime?,
    title: TextDialogViewData?,
    viewModel: SettingNotificationCustomizeSettingViewModel,
): DialogFragment = CustomizeDialogFragment().apply {
    create = { fragment ->
        if (calendar != null) createTimeDialog(fragment, calendar, viewModel::setTime)
        else DialogFactory.createMessageDialog(fragment.requireActivity(), title!!)
    }
}

internal class CustomizeDialogFragment : DialogFragment() {
    var create: ((DialogFragment) -> Dialog)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (after a configuration change) without its content: it closes.
        if (create == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        create?.invoke(this) ?: super.onCreateDialog(savedInstanceState)
}
