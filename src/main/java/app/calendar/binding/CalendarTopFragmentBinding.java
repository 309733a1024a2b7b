/*
 * Binds the calendar top screen: a root constraint layout, a loading view, a fragment container
 * and two included layouts, all driven by one CalendarViewModel. Setting the view model, or a
 * change in its month-template or loading StateFlow, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings reads and clears the flags under the lock and redoes only the work whose
 * bits are set. The view model, invalidation, pending checks and lifecycle owner are passed down
 * to both nested bindings, whose pending work runs at the end of each pass.
 */
package app.calendar.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.StateFlow;

import com.evritro.totsuura.R;
import com.evritro.totsuura.core.ui.widget.LoadingView;
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;
import com.evritro.totsuura.model.calendar.template.MonthTemplate;
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail;
import com.evritro.totsuura.model.res.ColorResource;

import app.ui.ext.ViewExtKt;

public final class CalendarTopFragmentBinding extends CalendarTopBinding {
    /**
     * Five binding slots; slot 0, the root, includes the toolbar layout at slot 2 and the banner
     * layout at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_ID_MAP;
    // Bits: 1 toolbar, 2 banner, 4 month template, 8 loading flag, 16 view model, 32 full rebind.
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final LoadingView loadingView;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_calendar_toolbar", "layout_calendar_banner"}, new int[]{2, 3}, new int[]{R.layout.layout_calendar_toolbar, R.layout.layout_calendar_banner});
        VIEW_ID_MAP = new SparseIntArray();
        // The container is found by view id and placed in slot 4 of the bindings array.
        VIEW_ID_MAP.put(R.id.container, 4);
    }

    public CalendarTopFragmentBinding(DataBindingComponent component, View view) {
        // mapBindings fills five slots: root, loading view, the two included bindings and the
        // container.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    private CalendarTopFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The banner (index 3) comes before the toolbar (index 2) in the super constructor, the
        // reverse of the order given in the include table.
        super(component, view, (CalendarHeaderBaseBinding) bindings[3], (CalendarMonthBinding2) bindings[2]);
        FragmentContainerView container = (FragmentContainerView) bindings[4];
        // Temporary; invalidateAll at the end overwrites this with the full-rebind bit 32.
        this.mDirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.bannerBinding;
        if (viewDataBinding != null) {
            // Registers the nested binding as contained, so its rebind requests go through this
            // binding.
            setContainedBinding(viewDataBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.loadingView = (LoadingView) bindings[1];
        this.loadingView.setTag(null);
        viewDataBinding = this.toolbarBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask tested in executeBindings includes 32, so one
            // full pass redoes the background, the loading state, the view-model forwarding and
            // the insets listener.
            this.mDirtyFlags = 32;
        }
        // Nested bindings are invalidated too, so their views are rebuilt in the same full rebind.
        this.toolbarBinding.invalidateAll();
        this.bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, because executeBindings runs theirs at the
        // end.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner down so the nested bindings observe with the same lifecycle as this
        // one.
        this.toolbarBinding.setLifecycleOwner(owner);
        this.bannerBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (34 != i) {
            return false;
        }
        setViewModel((CalendarViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(CalendarViewModel calendarViewModel) {
        this.viewModel = calendarViewModel;
        synchronized (this) {
            // Bit 16 matches every mask except the insets one, so the flows are re-registered
            // against the new model and both nested bindings receive it.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 2 and 3 are the flows registered in executeBindings; ids 0 and 1 record dirty bits 1
        // and 2.
        switch (i) {
            case 0:
                CalendarHeaderBaseBinding toolbar = (CalendarHeaderBaseBinding) obj;
                return onChangeToolbar(i2);
            case 1:
                CalendarMonthBinding2 banner = (CalendarMonthBinding2) obj;
                return onChangeBanner(i2);
            case 2:
                StateFlow<?> detail = (StateFlow<?>) obj;
                return onChangeViewModelDetail(i2);
            case 3:
                StateFlow<?> loading = (StateFlow<?>) obj;
                // Only property id 0, a whole-object change, marks the loading bit; any other id
                // reports no change.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    // Bit 8 alone re-reads only the loading flag in executeBindings and leaves the
                    // background untouched.
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reports a change only for property id 0, recording it as dirty bit 1.
     */
    public boolean onChangeToolbar(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as onChangeToolbar, recorded as bit 2.
     */
    public boolean onChangeBanner(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Recorded as bit 4, which makes executeBindings recompute the background colour.
     */
    public boolean onChangeViewModelDetail(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a flag set by another thread during the
            // pass survives for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 60 = 4+8+16+32: a template, loading, view-model or full-rebind change needs the view
        // model's flows.
        long j2 = j & 60;
        CalendarViewModel calendarViewModel = this.viewModel;
        Boolean bool = null;
        int i = 0;
        if (j2 != 0) {
            // 52 = 4+16+32. Example: a template-only change gives j = 4, so this branch runs while
            // the loading branch (56) and forwarding (48) are skipped.
            if ((j & 52) != 0) {
                StateFlow<MonthTemplateDetail> monthTemplate;
                if (calendarViewModel != null) {
                    monthTemplate = calendarViewModel.getMonthTemplate();
                } else {
                    monthTemplate = null;
                }
                // Re-registering slot 2 follows the current model's flow; a null flow drops the
                // old registration. Later emissions arrive in onFieldChange as id 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, monthTemplate);
                MonthTemplateDetail monthTemplateDetail = null;
                if (monthTemplate != null) {
                    monthTemplateDetail = monthTemplate.getValue();
                }
                MonthTemplate template;
                if (monthTemplateDetail != null) {
                    template = monthTemplateDetail.getTemplate();
                } else {
                    template = null;
                }
                MonthTemplate.Style style;
                if (template != null) {
                    style = template.getStyle();
                } else {
                    style = null;
                }
                ColorResource backgroundColor;
                if (style != null) {
                    backgroundColor = style.getBackgroundColor();
                } else {
                    backgroundColor = null;
                }
                // If any link from the flow down to the colour is null, i stays 0 and the root
                // gets a fully transparent ColorDrawable.
                if (backgroundColor != null) {
                    i = backgroundColor.getColor(getRoot().getContext());
                }
            }
            // 56 = 8+16+32.
            if ((j & 56) != 0) {
                StateFlow<Boolean> observableValue;
                if (calendarViewModel != null) {
                    observableValue = calendarViewModel.isLoading();
                } else {
                    observableValue = null;
                }
                // Registered as id 3, so loading emissions come back through onFieldChange case 3.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, observableValue);
                if (observableValue != null) {
                    // bool stays null when there is no view model or flow, and that null is passed
                    // to setVisibleAnimated unchanged.
                    bool = observableValue.getValue();
                }
            }
        }
        // 48 = 16+32: the nested bindings get the model only when it was set, or on a full rebind.
        if ((j & 48) != 0) {
            this.bannerBinding.setViewModel(calendarViewModel);
            this.toolbarBinding.setViewModel(calendarViewModel);
        }
        if ((j & 52) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(i));
        }
        if ((32 & j) != 0) {
            // Runs only on a full rebind (bit 32), so flow changes never attach the insets
            // listener again.
            ViewExtKt.applyInsetsListener(this.rootLayout, false, true, false, false);
        }
        if ((j & 56) != 0) {
            ViewExtKt.setVisibleAnimated(this.loadingView, bool);
        }
        // Runs the nested bindings' pending work now, after they have received the view model, so
        // their views update in this same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.bannerBinding);
    }
}
