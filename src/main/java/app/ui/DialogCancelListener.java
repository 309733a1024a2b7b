/*
 * Runs the listener stored in the given button's view data when the dialog reports a click; the
 * dialog and button index passed in go unused.
 */
package app.ui;

import android.content.DialogInterface;

import dialog.TextDialogViewData;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final TextDialogViewData.Button dialogState;

    public DialogCancelListener(TextDialogViewData.Button dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TextDialogViewData.Button dialogState = this.dialogState;
        // Fails with NullPointerException if the button was null.
        Intrinsics.checkNotNullParameter(dialogState, "$it");
        dialogState.listener.invoke();
    }
}
