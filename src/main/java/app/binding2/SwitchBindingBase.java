/*
 * Holds the variables of a switch row binding and its SwitchCompat view, which the subclass maps
 * and passes to this constructor; no fields are observed, so the local field count passed up is 0.
 */
package app.binding2;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBindingBase extends ViewDataBinding {
    public Boolean checked;

    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public View.OnClickListener clickListener;

    public String title;

    /**
     * It is final and set only here, so a subclass must have the switch mapped before it calls
     * this constructor.
     */
    public final SwitchCompat switchView;

    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    public abstract void setChecked(Boolean checked);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setTitle(String title);

    public SwitchBindingBase(Object obj, View view, SwitchCompat switchCompat) {
        super(obj, view, 0);
        this.switchView = switchCompat;
    }
}
