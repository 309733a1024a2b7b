/*
 * Sets only the bottom padding of a view so that it sits above the on-screen keyboard.
 */
package app.ui.ext;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

// Pads the bottom of the view by the IME inset, less the extra padding and, optionally, the navigation bar inset.
public final class BottomInsetPadding implements OnApplyWindowInsetsListener {
    /**
     * The single constructor fixes both flags to true.
     */
    public final boolean consumeBottom;
    public final float extraPadding;
    public final boolean consumeIme;

    public BottomInsetPadding(float extraPadding) {
        this.consumeBottom = true;
        this.extraPadding = extraPadding;
        this.consumeIme = true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets imeInsets = insets.getInsets(8);
        Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
        Insets navBarInsets = insets.getInsets(2);
        Intrinsics.checkNotNullExpressionValue(navBarInsets, "getInsets(...)");
        // With no IME inset, all four paddings go to zero, which also clears any left, top or
        // right padding the view had.
        if (!this.consumeBottom || imeInsets.bottom <= 0) {
            view.setPadding(0, 0, 0, 0);
            return insets;
        }
        // For example, IME 800, extraPadding 24.5 and nav bar 48 give (int)(775.5 - 48) = 727; the
        // max with 0 keeps padding from going negative.
        view.setPadding(0, 0, 0, Math.max((int) ((imeInsets.bottom - this.extraPadding) - (this.consumeIme ? navBarInsets.bottom : 0)), 0));
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }
}
