/*
 * Renders the six text-row variables onto one TextView that is also the layout root. Each setter
 * stores its value, ORs its own dirty bit and requests a rebind; executeBindings snapshots and
 * clears the bits, then updates only the properties whose inputs changed. Background, text color
 * and tint all depend on enabled: when enabled they take the supplied values, and when disabled
 * they fall back to a gray outline, black text and no tint.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.format.DateBindingAdapterKt;
import app.ui.ext.ViewExtKt;

public final class TextRowBindingImpl extends TextRowBinding {
    public final TextView textView;
    /**
     * Bits: 1 enabled, 2 tint, 4 background, 8 text, 0x10 click listener, 0x20 text color, 0x40
     * full invalidation. The all-ones start is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public TextRowBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings =
                ViewDataBinding.mapBindings(component, root, 1, null, null);
        this.textView = (TextView) bindings[0];

        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full pass rewrites every
            // property.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unread, int legacy) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableObj) {
        boolean handled;
        if (18 == variableId) {
            handled = true;
            setEnabled((Boolean) variableObj);
        } else if (2 == variableId) {
            handled = true;
            setTint((Integer) variableObj);
        } else if (1 == variableId) {
            handled = true;
            setBackground((Drawable) variableObj);
        } else if (32 == variableId) {
            handled = true;
            setText((String) variableObj);
        } else if (19 == variableId) {
            handled = true;
            setClickListener((View.OnClickListener) variableObj);
        } else if (3 == variableId) {
            handled = true;
            setTextColor((Integer) variableObj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setBackground(Drawable background) {
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setTint(Integer tint) {
        this.tint = tint;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void setTextColor(Integer textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing under the lock means a setter called during the pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        Integer tint = this.tint;
        Drawable background = this.background;
        String localText = this.text;
        View.OnClickListener clickListener = this.clickListener;
        Integer textColor = this.textColor;

        boolean androidxDatabindingViewDataBindingSafeUnboxMEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxMTextColor = 0;
        // 0x67 covers enabled, tint, background, text color and invalidation, the inputs of every
        // value that depends on enabled, so enabled is unboxed only when one of them changed.
        if ((0x67L & dirtyFlags) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxMEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x45L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxMEnabled) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if ((dirtyFlags & 0x61L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxMEnabled) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 0x43L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxMEnabled) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        }

        long dirtyFlagsText = (dirtyFlags & 0x48L);
        long dirtyFlagsClickListener = (dirtyFlags & 0x50L);

        // A disabled row falls back to the gray outlined background.
        Drawable enabledBackground = null;
        // 0x45 is invalidation, background and enabled. Example: setEnabled(false) leaves flags 1,
        // and 0x45 & 1 is nonzero, so the gray stroke drawable replaces the supplied background,
        // while text (0x48) and listener (0x50) are skipped.
        if ((0x45L & dirtyFlags) != 0L) {
            if (androidxDatabindingViewDataBindingSafeUnboxMEnabled) {
                enabledBackground = background;
            } else {
                enabledBackground = AppCompatResources.getDrawable(textView.getContext(), R.drawable.rounded_conner_stroke_gray);
            }
        }

        if ((0x61L & dirtyFlags) != 0L) {
            if (androidxDatabindingViewDataBindingSafeUnboxMEnabled) {
                // A null textColor while enabled unboxes to 0.
                androidxDatabindingViewDataBindingSafeUnboxMTextColor = ViewDataBinding.safeUnbox(textColor);
            } else {
                // Disabled rows use the black color resource whatever textColor holds.
                androidxDatabindingViewDataBindingSafeUnboxMTextColor = ViewDataBinding.getColorFromResource(textView, R.color.black);
            }
        }

        Integer androidxDatabindingViewDataBindingSafeUnboxMTint = null;
        if ((0x43L & dirtyFlags) != 0L) {
            // The tint stays null while disabled, and setBackgroundTint receives that null.
            if (androidxDatabindingViewDataBindingSafeUnboxMEnabled) {
                androidxDatabindingViewDataBindingSafeUnboxMTint = tint;
            }
        }

        if ((0x45L & dirtyFlags) != 0L) {
            this.textView.setBackground(enabledBackground);
        }

        if (dirtyFlagsText != 0L) {
            TextViewBindingAdapter.setText(this.textView, localText);
        }

        if ((0x61L & dirtyFlags) != 0L) {
            this.textView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxMTextColor);
        }

        if ((0x43L & dirtyFlags) != 0L) {
            ViewExtKt.setBackgroundTint(this.textView, androidxDatabindingViewDataBindingSafeUnboxMTint);
        }

        if ((0x41L & dirtyFlags) != 0L) {
            // Unlike the styling above, bindEnabled gets the boxed value, so a null enabled
            // reaches it as null rather than false.
            DateBindingAdapterKt.bindEnabled(this.textView, enabled);
        }

        if (dirtyFlagsClickListener != 0L) {
            // Runs only for bit 0x10 or invalidation, applying the listener through
            // setDebouncedClickListener.
            ViewExtKt.setDebouncedClickListener(this.textView, clickListener);
        }
    }
}
