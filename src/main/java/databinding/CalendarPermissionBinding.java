/*
 * Abstract binding base that holds two MaterialButton views given by a subclass. It declares no
 * bound variables, as the zero field count and the 0 passed to the parent show.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CalendarPermissionBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CalendarPermissionBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
    }
}
