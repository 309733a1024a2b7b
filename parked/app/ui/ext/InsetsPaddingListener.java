package app.ui.ext;

import android.view.View;

import checks.KotlinIntrinsics;

import graphics.InsetValues;

import insets.OnApplyInsetsListener;
import insets.WindowInsetsState;

/**
 * Pads each side chosen in the constructor by its inset and sets the other sides to zero. Any
 * padding set earlier is overwritten.
 */
public final class InsetsPaddingListener implements OnApplyInsetsListener {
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
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        // Each inset pass recomputes all four sides from this one value.
        InsetValues systemBarInsets = insets.impl.getInsets(7);
        KotlinIntrinsics.checkNotNullExpressionValue("getInsets(...)", systemBarInsets);
        view.setPadding(this.applyLeft ? systemBarInsets.left : 0, this.applyTop ? systemBarInsets.top : 0, this.applyRight ? systemBarInsets.right : 0, this.applyBottom ? systemBarInsets.bottom : 0);
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }
}
