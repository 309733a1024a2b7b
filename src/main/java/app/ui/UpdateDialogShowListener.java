/*
 * When the dialog is shown, gives its positive button a ForceUpdateClickListener in place of the
 * dialog's default click handling.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Activity activity;

    public UpdateDialogShowListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // -1 is DialogInterface.BUTTON_POSITIVE; getButton only yields the button once the dialog
        // is shown, hence doing this in the OnShowListener.
        dialog.getButton(-1).setOnClickListener(new ForceUpdateClickListener(activity));
    }
}
