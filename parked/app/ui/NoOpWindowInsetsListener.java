package app.ui;

import android.view.View;
import android.view.WindowInsets;

import intrinsics.KotlinIntrinsics;

public final class NoOpWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets inserts) {
        KotlinIntrinsics.checkNotNullParameter("<anonymous parameter 0>", view);
        KotlinIntrinsics.checkNotNullParameter("inserts", inserts);
        // The insets are returned unchanged and none are consumed here, so views further down
        // still receive them.
        return inserts;
    }
}
