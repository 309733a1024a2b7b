package com.evritro.totsuura.feature.setting.ui.notification.customize

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evritro.totsuura.model.notification.NotificationTime
import dates.createTimeDialog
import dialog.TextDialogViewData
import notification.args.SettingNotificationCustomizeSettingViewModel

/**
 * The custom notification screen's dialog: the time choices on [calendar] (the chosen time goes to
 * [viewModel]), else the message dialog [title].
 */
internal fun createDatePicker(
    calendar: NotificationTime?,
    title: TextDialogViewData?,
    viewModel: SettingNotificationCustomizeSettingViewModel,
): DialogFragment = CustomizeDialogFragment().apply {
    create = { fragment ->
        if (calendar != null) createTimeDialog(fragment, calendar, viewModel::setTime)
        else createMessageDialog(fragment.requireContext(), title!!)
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

/** A message dialog from [viewData]: title, message, its buttons' actions, and its dismiss action. */
internal fun createMessageDialog(context: Context, viewData: TextDialogViewData): AlertDialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(viewData.title?.getString(context))
    builder.setMessage(viewData.message.getString(context))
    builder.setCancelable(viewData.cancelable)
    viewData.positiveButton.run { builder.setPositiveButton(label.getString(context)) { _, _ -> listener() } }
    viewData.negativeButton?.run { builder.setNegativeButton(label.getString(context)) { _, _ -> listener() } }
    builder.setOnDismissListener { viewData.onDismiss() }
    return builder.create()
}
