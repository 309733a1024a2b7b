/*
 * Builds two kinds of AlertDialog. The permission dialog inflates a data-bound layout and wires
 * its buttons to PermissionDialogClickListener and DismissDialogClickListener, which both dismiss
 * it. The message dialog is filled from a TextDialogViewData and forwards its button and dismiss
 * events to listener objects that receive that data. A PermissionChecker resolved lazily from Koin
 * is held here for PermissionDialogClickListener to read.
 */
package app.ui

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.common.PermissionChecker
import com.evritro.totsuura.R
import databinding.CalendarPermissionBinding
import dialog.TextDialogViewData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DialogFactory : KoinComponent {
    /**
     * Both lazies resolve PermissionChecker from Koin on first access, guarded by a lock;
     * PermissionDialogClickListener reads permissionStoreLazy.
     */
    val permissionCheckerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PermissionChecker>() }
    val permissionStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PermissionChecker>() }

    fun createPermissionDialog(
        activity: FragmentActivity,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ): AlertDialog {
        // Inflated without a parent and not attached, so its root can be handed to the builder as
        // the dialog's view.
        val binding: CalendarPermissionBinding =
            androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.layout_calendar_permission,
                null,
                false,
                null,
            )

        val builder = AlertDialog.Builder(activity, R.style.TransparentAlertDialogTheme)
        builder.setView(binding.root)
        // The dialog is created before the listeners, which hold it so they can dismiss it.
        val dialog = builder.create()

        // The second button hands the permission check and the choice between onConfirm and
        // onCancel to PermissionDialogClickListener; the first button only dismisses.
        binding.secondButton.setOnClickListener(
            PermissionDialogClickListener(
                binding.secondButton,
                dialog,
                activity,
                onConfirm,
                onCancel,
            ),
        )
        binding.firstButton.setOnClickListener(DismissDialogClickListener(binding.firstButton, dialog))

        return dialog
    }

    fun createMessageDialog(
        activity: FragmentActivity,
        viewData: TextDialogViewData,
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)

        // A null title is passed through as null.
        builder.setTitle(viewData.title?.getString(activity))
        builder.setMessage(viewData.message.getString(activity))

        builder.setCancelable(viewData.cancelable)

        // The positive button is always added; the negative one only when negativeButton is
        // non-null.
        viewData.positiveButton.run {
            builder.setPositiveButton(
                label.getString(activity),
                DialogButtonListener(this),
            )
        }
        viewData.negativeButton?.run {
            builder.setNegativeButton(
                label.getString(activity),
                DialogCancelListener(this),
            )
        }
        // The listener gets the whole view data and runs on every dismissal, whether from a
        // button, from cancelling or from dismiss().
        builder.setOnDismissListener(ViewDataDismissListener(viewData))

        return builder.create()
    }
}
