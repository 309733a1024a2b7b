/*
 * Renders one tab item from three variables. The item's own FortuneTab supplies the icon, label,
 * label colour and indicator background through its style; the selected tab toggles the indicator;
 * and the listener is attached to the card through a debounced click helper. Each setter stores
 * its value, ORs a bit under the lock, notifies the property and requests a rebind.
 * executeBindings takes and clears the bits and applies only the view groups whose bits are set.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;
import tab.FortuneTab;
import app.ui.ext.ViewExtKt;

/**
 * Draws one tab from its own style (tab) and shows the indicator only when selectedTab equals
 * tab. Dirty bits: 1 selectedTab, 2 tab, 4 listener, 8 full rebind.
 */
public final class TabItemViewBinding extends TabItemBinding {
    public final View indicatorView;
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    public TabItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, with no includes and no id map: 0 card, 1 indicator, 2 icon, 3 label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The bound views are mapped once and handed to the super constructor and the fields.
    private TabItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0]);
        View view = (View) bindings[1];
        this.indicatorView = view;
        view.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.labelView = textView;
        textView.setTag(null);
        // cardView was stored by super from slot 0, so its tag is cleared here through the field.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, because the item contains no other bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so every callback is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Ids: 27 selectedTab, 29 tab, 19 click listener. Other ids are refused.
        if (27 == variableId) {
            setSelectedTab((FortuneTab) obj);
        } else if (29 == variableId) {
            setTab((FortuneTab) obj);
        } else if (19 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Property id 19 is the same one that setVariable routes to this setter.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setSelectedTab(FortuneTab selectedTab) {
        this.selectedTab = selectedTab;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setTab(FortuneTab tab) {
        this.tab = tab;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FortuneTab selectedTab = this.selectedTab;
        FortuneTab tab = this.tab;
        View.OnClickListener clickListener = this.clickListener;
        // 11 = 1|2|8, so the selection is recomputed when either tab changes or on a full rebind.
        long tabDirtyFlags = 11 & dirtyFlags;
        String label;
        int labelColor;
        Drawable background;
        boolean selected;
        Drawable icon;
        if (tabDirtyFlags != 0) {
            // 10 = 2|8: styling depends only on tab, so a change of selectedTab alone skips
            // resource lookups.
            if ((dirtyFlags & 10) != 0) {
                FortuneTab.TabStyle style = tab != null ? tab.getStyle() : null;
                DrawableResource iconResource;
                StringResource labelResource;
                ColorResource colorResource;
                DrawableResource backgroundResource;
                if (style != null) {
                    iconResource = style.icon;
                    labelResource = style.label;
                    colorResource = style.color;
                    backgroundResource = style.background;
                } else {
                    colorResource = null;
                    backgroundResource = null;
                    iconResource = null;
                    labelResource = null;
                }
                // Each resource resolves against the root's context. A null style leaves the icon,
                // label and both drawables null and the colour 0.
                icon = iconResource != null ? iconResource.getDrawable(getRoot().getContext()) : null;
                label = labelResource != null ? labelResource.getString(getRoot().getContext()) : null;
                labelColor = colorResource != null ? colorResource.getColor(getRoot().getContext()) : 0;
                background = backgroundResource != null ? backgroundResource.getDrawable(getRoot().getContext()) : null;
            } else {
                // These defaults cover the selection-only case. They are never applied, because
                // the view updates below check the same mask 10.
                labelColor = 0;
                background = null;
                label = null;
                icon = null;
            }
            // Uses reference equality. With tab TAB2, a selectedTab of TAB2 shows the indicator
            // and TAB1 hides it. Two nulls also count as selected.
            selected = tab == selectedTab;
        } else {
            selected = false;
            icon = null;
            labelColor = 0;
            background = null;
            label = null;
        }
        // 12 = 4|8, so the listener is reapplied when it is set or on a full rebind.
        long clickDirtyFlags = 12 & dirtyFlags;
        if ((dirtyFlags & 10) != 0) {
            this.indicatorView.setBackground(background);
            this.iconView.setImageDrawable(icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setTextColor(labelColor);
        }
        if (tabDirtyFlags != 0) {
            // Runs whenever the selection was recomputed, including on a full rebind.
            ViewExtKt.setVisibilityFromBoolean(this.indicatorView, selected);
        }
        if (clickDirtyFlags != 0) {
            ViewExtKt.setDebouncedClickListener(this.cardView, clickListener);
        }
    }
}
