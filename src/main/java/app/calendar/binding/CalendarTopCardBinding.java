/*
 * Binds a header card to the CalendarViewModel's screen-state flow. Depending on the state, the
 * card shows a load-error message with a refresh icon or a birthday prompt with a settings icon,
 * and it hides itself when the state reports none. setViewModel and emissions from the flow OR
 * bits into dirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears those bits, registers the current flow at observable slot 0, reads its value and updates
 * the views. ClickHandler routes card clicks to onClick, which launches handleClickBanner in the
 * view model's scope.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import com.google.android.material.card.MaterialCardView;
import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;

import id.CalendarProfileRequirement;
import id.ClickBannerContinuationKt;
import app.callback.ClickHandler;
import android.widget.TextView;
import app.ui.ext.ViewExtKt;

public final class CalendarTopCardBinding extends CalendarHeaderBaseBinding implements ClickHandler.ClickHandlerListener {

    /**
     * Maps the layout ids of views without binding tags to slots 5–12 of the array that
     * mapBindings fills; slots 0–4 are the tagged views read in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.icon, 5);
        viewIds.put(R.id.startPadding, 6);
        viewIds.put(R.id.endPadding, 7);
        viewIds.put(R.id.centerPadding, 8);
        viewIds.put(R.id.leftIcon1, 9);
        viewIds.put(R.id.leftIcon2, 10);
        viewIds.put(R.id.rightIcon1, 11);
        viewIds.put(R.id.rightIcon2, 12);
    }
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ClickHandler clickHandler;

    /**
     * Pending-update bits: 0x1 means the screen-state flow emitted, 0x2 a view model was set, 0x4
     * everything must be rebound. The field starts at -1 (all bits) until the constructor's
     * invalidateAll narrows it to 0x4, and it is read and written only under the instance lock.
     */
    public long dirtyFlags = -1L;

    public CalendarTopCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 13 slots: indices 0–4 hold tagged views and 5–12 hold the views listed in
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private CalendarTopCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which holds the screen-state StateFlow registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        Guideline centerPadding = (Guideline) bindings[8];
        Guideline endPadding = (Guideline) bindings[7];
        ImageView icon = (ImageView) bindings[5];
        ImageView leftIcon1 = (ImageView) bindings[9];
        ImageView leftIcon2 = (ImageView) bindings[10];
        ImageView rightIcon1 = (ImageView) bindings[11];
        ImageView rightIcon2 = (ImageView) bindings[12];
        Guideline startPadding = (Guideline) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[4];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Click id 1 is handed back to onClick; there is only one clickable view, so the id
        // is ignored there.
        this.clickHandler = new ClickHandler(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the click listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x4 on its own already selects every update
            // in executeBindings.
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
        switch (variableId) {
        // 34 is the view-model variable id; any other id returns false so the caller knows the
        // variable was not taken.
        case 34:
            setViewModel((CalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CalendarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observable slot 0, the screen-state flow, is tracked. A change on it with field id
        // 0 sets bit 0x1, and returning true lets ViewDataBinding schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow<?> screenState = (StateFlow<?>) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a setter call or flow emission that
        // arrives during binding sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalendarViewModel viewModel = this.viewModel;
        // Any of the three bits recomputes the flow-driven text, icon and visibility.
        long stateFlags = dirtyFlags & 0x7L;
        boolean none = false;
        CalendarProfileRequirement viewModelScreenStateFlowGetValue = null;
        String titleString = null;
        Drawable iconDrawable;

        if (stateFlags != 0) {
            StateFlow<CalendarProfileRequirement> viewModelScreenStateFlow;
            if (viewModel != null) {
                viewModelScreenStateFlow = viewModel.getScreenStateFlow();
            } else {
                viewModelScreenStateFlow = null;
            }
            // Registering again on each pass moves observation to the current view model's flow
            // and drops the old one; a null flow only unregisters slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelScreenStateFlow);
            if (viewModelScreenStateFlow != null) {
                viewModelScreenStateFlowGetValue = viewModelScreenStateFlow.getValue();
            }
            boolean error = false;
            // With no view model or a null state value, both flags stay false, so the card shows
            // the birthday prompt with the settings icon and stays visible.
            if (viewModelScreenStateFlowGetValue != null) {
                error = viewModelScreenStateFlowGetValue.isError();
                none = viewModelScreenStateFlowGetValue.isNone();
            }
            if (stateFlags != 0) {
                dirtyFlags |= error ? 80L : 40L;
            }
            // Example: isError() returning true gives message_error_load and all_refresh; false
            // gives require_birthday and all_setting.
            titleString = titleText.getResources().getString(error ? R.string.message_error_load : R.string.require_birthday);
            iconDrawable = ContextCompat.getDrawable(iconView.getContext(), error ? R.drawable.all_refresh : R.drawable.all_setting);
        } else {
            iconDrawable = null;
        }
        // The listener is set only on a full rebind. onClick reads viewModel at click time, so a
        // later setViewModel needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtKt.setDebouncedClickListener(this.cardView, clickHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.iconView.setImageDrawable(iconDrawable);
            // The card's root layout is hidden when the state reports none (nothing to ask for).
            ViewExtKt.setVisibilityFromBoolean(this.rootLayout, !none);
        }
    }
    @Override
    public final void onClick(int cmd) {
        CalendarViewModel viewModel = this.viewModel;
        // With no view model the click does nothing; otherwise handleClickBanner runs as a
        // coroutine in viewModelScope, tying it to the view model's lifetime.
        if (viewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClickBannerContinuationKt.handleClickBanner(viewModel, continuation));
        }
    }
}
