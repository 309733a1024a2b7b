/*
 * Abstract binding base adding one click listener field; FrameLabelBinding writes it in
 * setVariable and reads it in executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnClickBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;

    public OnClickBinding(Object localFieldId, View view, int localFieldCount) {
        super(localFieldId, view, localFieldCount);
    }
}
