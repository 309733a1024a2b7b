/*
 * Binds one detail row: the label text resolved from a StringResource, plus the row background and
 * margins chosen from the isLast flag. Setting either variable ORs a bit into dirtyFlags under the
 * lock and requests a rebind. executeBindings takes and clears the bits and updates only the views
 * whose inputs changed; bit 0x4 from invalidateAll forces both groups. onFieldChange always
 * returns false, so nothing observed triggers a rebind.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.res.StringResource;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ext.DimensionUtils;
import app.ui.ext.ViewExtKt;

public final class DayDetailBinding extends BaseTextPairBinding  {

    /**
     * Untagged views (the guidelines and the line) get slots 2–5 of the six-slot array; slot 0 is
     * the root layout and slot 1 is the title text handed to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.detailStartPadding, 2);
        viewIds.put(R.id.startPadding, 3);
        viewIds.put(R.id.endPadding, 4);
        viewIds.put(R.id.line, 5);
    }
    public final ConstraintLayout rootLayout;
    public Boolean isLast;
    public StringResource label;

    /**
     * Bits: 0x1 means isLast changed, 0x2 the label changed, 0x4 a full rebind. The field starts
     * at -1 until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    public DayDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private DayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        Guideline detailStartPadding = (Guideline) bindings[2];
        Guideline endPadding = (Guideline) bindings[4];
        View line = (View) bindings[5];
        Guideline startPadding = (Guideline) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 16 is the isLast id and 32 the label id; any other id returns false.
        switch (variableId) {
        case 16:
            this.isLast = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        case 32:
            setResource((StringResource) variable);
            return true;
        }
        return false;
    }

    public void setResource(StringResource Resource) {
        this.label = Resource;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isLast = this.isLast;
        StringResource label = this.label;
        // Background and margins are redone when isLast changed or on a full rebind.
        long isLastFlags = dirtyFlags & 0x5L;
        int lastMargin = 0;
        Drawable background;

        if (isLastFlags != 0) {
            // A null isLast unboxes to false, giving the middle background and a margin of 0. True
            // gives the bottom background and a 4 dp margin converted to pixels.
            boolean last = ViewDataBinding.safeUnbox(isLast);
            if (isLastFlags != 0) {
                dirtyFlags |= last ? 80L : 40L;
            }
            background = AppCompatResources.getDrawable(rootLayout.getContext(), last ? R.drawable.bg_calendar_list_day_bottom : R.drawable.bg_calendar_list_day_middle);
            if (last) {
                lastMargin = DimensionUtils.dpToPx(4);
            }
        } else {
            background = null;
        }
        long labelFlags = 0x6L & dirtyFlags;
        // If the label is null or its bit is clear, the text stays null; the string is resolved
        // against the root view's context.
        String labelText = labelFlags != 0 && label != null ? label.getString(getRoot().getContext()) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackground(background);
            // The two 8 dp margins are set on every decoration pass, whatever isLast is.
            ViewExtKt.setMargins(this.rootLayout, null, lastMargin, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
        }
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, labelText);
        }
    }
}
