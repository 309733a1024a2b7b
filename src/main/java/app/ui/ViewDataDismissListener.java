/*
 * Runs the view data's onDismiss callback whenever the dialog it is attached to is dismissed,
 * whatever caused the dismissal.
 */
package app.ui;

import android.content.DialogInterface;

import dialog.TextDialogViewData;

import kotlin.jvm.internal.Intrinsics;

public final class ViewDataDismissListener implements DialogInterface.OnDismissListener {
    public final TextDialogViewData viewData;

    public ViewDataDismissListener(TextDialogViewData viewData) {
        this.viewData = viewData;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TextDialogViewData viewData = this.viewData;
        // Throws NullPointerException when built with null view data.
        Intrinsics.checkNotNullParameter(viewData, "$viewData");
        viewData.onDismiss.invoke();
    }
}
