/*
 * Binds a settings list of three navigation rows (terms, privacy policy, transactions), separated
 * by two dividers, to a PolicyViewModel. The rows are included layouts whose child bindings this
 * class owns. It forwards invalidation, the lifecycle owner and pending-binding checks to each
 * child, sets their titles and click handlers, and runs their bindings after its own. A click
 * passes a ClickHandler id to onClick, which asks the view model to open an address built from a
 * fixed base plus a string resource.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evritro.totsuura.R;

import app.policy.PolicyViewModel;
import app.callback.ClickHandler;
import app.config.ApiConfig;

public final class SettingsLinksBinding extends ModelBindingBase implements ClickHandler.ClickHandlerListener {

    /**
     * Declares seven binding slots. Slot 1, the LinearLayout, holds the five includes in slots 2–6
     * in order, alternating navigation rows and dividers.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

    static {
        String[] layoutNames = {"model_setting_navigation", "model_setting_divider", "model_setting_navigation",
                "model_setting_divider", "model_setting_navigation"};
        INCLUDES.setIncludes(1, layoutNames, new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.model_setting_navigation, R.layout.model_setting_divider,
                R.layout.model_setting_navigation, R.layout.model_setting_divider, R.layout.model_setting_navigation});
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The field starts at -1 until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ItemTextBinding termsItem;
    public final DividerBinding termsDivider;
    public final ItemTextBinding privacyItem;
    public final DividerBinding privacyDivider;
    public final ItemTextBinding transactionsItem;
    public final ClickHandler transactionsClick;
    public final ClickHandler termsClick;
    public final ClickHandler privacyClick;

    public SettingsLinksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }

    private SettingsLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.termsItem = (ItemTextBinding) bindings[2];
        // Each included binding is registered as a child of this one.
        setContainedBinding(this.termsItem);
        this.termsDivider = (DividerBinding) bindings[3];
        setContainedBinding(this.termsDivider);
        this.privacyItem = (ItemTextBinding) bindings[4];
        setContainedBinding(this.privacyItem);
        this.privacyDivider = (DividerBinding) bindings[5];
        setContainedBinding(this.privacyDivider);
        this.transactionsItem = (ItemTextBinding) bindings[6];
        setContainedBinding(this.transactionsItem);
        setRootTag(root);
        // Ids 1, 2 and 3 select the terms, privacy and transactions branches of onClick.
        this.transactionsClick = new ClickHandler(this, 3);
        this.termsClick = new ClickHandler(this, 1);
        this.privacyClick = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // A child with pending work also counts, so the list reports pending until every row has
        // bound.
        if (termsItem.hasPendingBindings()) {
            return true;
        }
        if (termsDivider.hasPendingBindings()) {
            return true;
        }
        if (privacyItem.hasPendingBindings()) {
            return true;
        }
        if (privacyDivider.hasPendingBindings()) {
            return true;
        }
        if (transactionsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit and invalidates each child, so titles, listeners and
            // child views are all redrawn in the next pass.
            mDirtyFlags = 0x2L;
        }
        termsItem.invalidateAll();
        termsDivider.invalidateAll();
        privacyItem.invalidateAll();
        privacyDivider.invalidateAll();
        transactionsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int sub) {
        // No observable fields are registered, so nothing is ever reported as changed.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        termsItem.setLifecycleOwner(lifecycleOwner);
        termsDivider.setLifecycleOwner(lifecycleOwner);
        privacyItem.setLifecycleOwner(lifecycleOwner);
        privacyDivider.setLifecycleOwner(lifecycleOwner);
        transactionsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (34 == variableId) {
            setViewModel((PolicyViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setViewModel(PolicyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is never tested by executeBindings. The rows need no update because onClick
            // reads the model at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                PolicyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Without a view model the click is ignored. Otherwise the fixed base is
                    // joined with the terms string read through
                    // ApiConfig.INSTANCE.getApiService().
                    viewModel.openUrl("https://content.example/app/"
                            .concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_terms)));
                }
                break;
            }
            case 2: {
                PolicyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openUrl("https://content.example/app/"
                            .concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_privacy_policy)));
                }
                break;
            }
            case 3: {
                PolicyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openUrl("https://content.example/app/"
                            .concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_transactions)));
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Titles and click handlers are set only on a full rebind, because they come from string
        // resources and fixed handlers.
        if ((dirtyFlags & 0x2L) != 0) {
            this.termsItem.setClickListener(this.termsClick);
            this.termsItem.setTitle(getRoot().getResources().getString(R.string.terms));
            this.privacyItem.setClickListener(this.privacyClick);
            this.privacyItem.setTitle(getRoot().getResources().getString(R.string.privacy_policy));
            this.transactionsItem.setClickListener(this.transactionsClick);
            this.transactionsItem.setTitle(getRoot().getResources().getString(R.string.transactions_terms));
        }
        // Children bind after their variables are set here, so new titles appear in the same pass.
        executeBindingsOn(termsItem);
        executeBindingsOn(termsDivider);
        executeBindingsOn(privacyItem);
        executeBindingsOn(privacyDivider);
        executeBindingsOn(transactionsItem);
    }
}
