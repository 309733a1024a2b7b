/*
 * Hands every WindowInsets back unchanged; installed on a view, it takes the place of the view's
 * own inset handling without consuming anything.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets inserts) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(inserts, "inserts");
        return inserts;
    }
}
