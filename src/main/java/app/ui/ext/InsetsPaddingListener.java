/*
 * Pads a view by the system bar insets on the sides chosen at construction and sets zero on the
 * rest.
 */
package app.ui.ext;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final boolean applyBottom;
    public final boolean applyLeft;
    public final boolean applyRight;
    public final boolean applyTop;

    public InsetsPaddingListener(boolean applyLeft, boolean applyTop, boolean applyRight, boolean applyBottom) {
        this.applyLeft = applyLeft;
        this.applyTop = applyTop;
        this.applyRight = applyRight;
        this.applyBottom = applyBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // These insets are read again on each dispatch, so the padding follows any change in the
        // bars.
        Insets systemBarInsets = insets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemBarInsets, "getInsets(...)");
        // For example, flags (true, false, false, true) keep only the left and bottom bar sizes,
        // and any other padding already on the view is overwritten.
        view.setPadding(this.applyLeft ? systemBarInsets.left : 0, this.applyTop ? systemBarInsets.top : 0, this.applyRight ? systemBarInsets.right : 0, this.applyBottom ? systemBarInsets.bottom : 0);
        // The insets are passed on unconsumed to child views.
        return insets;
    }
}
