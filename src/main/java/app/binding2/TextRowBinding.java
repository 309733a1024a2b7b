/*
 * Abstract binding base for a single text row: six bound variables (text, enabled, background,
 * tint, text color and click listener) kept as public fields, with abstract setters that
 * TextRowBindingImpl implements.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public String text;

    /**
     * Boxed, so it can be null; the implementation unboxes null to false and styles the row as
     * disabled.
     */
    public Boolean enabled;
    public Drawable background;
    public Integer tint;
    public Integer textColor;
    public View.OnClickListener clickListener;

    public TextRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String text);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setBackground(Drawable background);

    public abstract void setTint(Integer tint);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTextColor(Integer textColor);
}
