/*
 * Forwards a dialog button click to the listener stored in the button's view data, ignoring which
 * dialog and which button index fired it.
 */
package app.ui;

import android.content.DialogInterface;

import dialog.TextDialogViewData;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final TextDialogViewData.Button dialogState;

    public DialogButtonListener(TextDialogViewData.Button dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TextDialogViewData.Button dialogState = this.dialogState;
        // A null button fails here with NullPointerException.
        Intrinsics.checkNotNullParameter(dialogState, "$it");
        dialogState.listener.invoke();
    }
}
