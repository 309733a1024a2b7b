/*
 * Binds the fortune purchase layout to a PurchaseViewModel. The purchasing flow drives a loading
 * overlay, the price flow gives the purchase button text, and the product-detail flow gives the
 * header, title, description and warning text. The three flows occupy local fields 0–2. Their
 * emissions and setModel only set bits in dirtyFlags, and executeBindings snapshots and clears
 * those bits and touches only the views whose masks match. A debounced tap on the purchase button,
 * routed through the ClickHandler, starts a purchase coroutine on the model's analytics view model
 * when the current receipt is a Purchase.
 */
package app.databinding3;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBindingKtx;

import androidx.lifecycle.ViewModelKt;
import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.core.ui.widget.LoadingView;
import com.evritro.totsuura.model.fortune.FortuneProduct;
import com.evritro.totsuura.model.fortune.FortuneProductDetail;
import com.evritro.totsuura.model.res.StringResource;

import app.fortune.KoinHolder;
import app.purchase.PurchaseInappPurchaseLambda;
import app.purchase.PurchaseInappViewModel;
import app.ui.ext.ViewExtKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import yd.PurchaseViewModel;

import callback.ClickHandler;

public final class FortuneDetailContentBinding extends FortuneDetailBinding implements ClickHandler.ClickListener {
    public final ClickHandler callback;
    public final MaterialButton purchaseButton;
    public final TextView titleText;
    public final TextView headerText;
    public final TextView descriptionText;
    public final TextView warningText;
    public final LoadingView loadingView;
    public long dirtyFlags;
    /**
     * Lets mapBindings find the id-only view R.id.sample at binding slot 7.
     */
    public static final SparseIntArray viewIds;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16, the full-rebind bit. Every mask in executeBindings (25, 26, 28, 16)
            // includes it, so every view is refreshed and the listeners are attached.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    public FortuneDetailContentBinding(DataBindingComponent component, View view) {
        // Three observed local fields: 0 purchasing, 1 price text, 2 purchase state.
        super(component, view, 3);
        this.dirtyFlags = -1;
        // Eight slots: 0 root frame, 1 header, 2 title, 3 purchase button, 4 description, 5
        // warning, 6 loading view, 7 sample layout.
        Object[] bindings = mapBindings(component, view, 8, null, viewIds);
        LinearLayout sample = (LinearLayout) bindings[7];
        ((FrameLayout) bindings[0]).setTag(null);
        this.headerText = (TextView) bindings[1];
        TextView textView = this.headerText;
        textView.setTag(null);
        this.titleText = (TextView) bindings[2];
        TextView textView2 = this.titleText;
        textView2.setTag(null);
        this.purchaseButton = (MaterialButton) bindings[3];
        MaterialButton materialButton = this.purchaseButton;
        materialButton.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        TextView textView3 = this.descriptionText;
        textView3.setTag(null);
        this.warningText = (TextView) bindings[5];
        TextView textView4 = this.warningText;
        textView4.setTag(null);
        this.loadingView = (LoadingView) bindings[6];
        this.loadingView.setTag(null);
        setRootTag(view);
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public final void setModel(PurchaseViewModel _model) {
        this.mModel = _model;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so swapping the model re-registers all three
            // flows and refreshes every bound view, but does not reattach the listeners.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    // Dirty flags: 1 = purchasing, 2 = button text, 4 = product detail, 8 = model, 16 = initial binding.
    @Override
    public final void executeBindings() {
        boolean warningVisible = false;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseViewModel _model = this.mModel;
        Boolean isPurchasing = null;
        String buttonText = null;
        String headerString = null;
        String titleString = null;
        String descriptionString = null;
        String warningString = null;
        // 31 covers all five bits; with none set, nothing below is computed.
        if ((31 & j2) != 0) {
            // 25 = 1|8|16: the purchasing flag is reread on its own emission, on a model swap or
            // on a full rebind.
            if ((j2 & 25) != 0) {
                MutableStateFlow purchasingView = _model != null ? _model.getPurchasingView() : null;
                // Points slot 0 at the current model's flow so its emissions come back through
                // onFieldChange with id 0; a null model leaves the flow null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, purchasingView);
                if (purchasingView != null) {
                    isPurchasing = (Boolean) purchasingView.getValue();
                }
            }
            if ((j2 & 26) != 0) {
                StateFlow priceText = _model != null ? _model.getPriceText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, priceText);
                StringResource stringResource = priceText != null ? (StringResource) priceText.getValue() : null;
                if (stringResource != null) {
                    // The button label is resolved with the root view's context; a null price
                    // resource leaves buttonText null.
                    buttonText = stringResource.getString(getRoot().getContext());
                }
            }
            if ((j2 & 28) != 0) {
                MutableStateFlow purchaseStateView = _model != null ? _model.getPurchaseStateView() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, purchaseStateView);
                FortuneProductDetail fortuneProductDetail = purchaseStateView != null ? (FortuneProductDetail) purchaseStateView.getValue() : null;
                Context contextLazy = KoinHolder.INSTANCE.getAppContext();
                Context lazy = KoinHolder.INSTANCE.getAppContext();
                // Formats R.string.of_fortune with the product counsellor's display name. Both are
                // resolved through the app context held by KoinHolder rather than the root view's
                // context.
                headerString = lazy.getString(R.string.of_fortune,
                        fortuneProductDetail.getProduct().getCounsellor().getDisplayName().getString(lazy));
                FortuneProduct product = fortuneProductDetail.getProduct();
                StringResource title;
                StringResource description;
                StringResource warning;
                // A null product nulls all three resources, which blanks the texts and hides the
                // warning.
                if (product != null) {
                    title = product.getTitle();
                    description = product.getDescription();
                    warning = product.getWarning();
                } else {
                    title = null;
                    description = null;
                    warning = null;
                }
                titleString = title != null ? title.getString(getRoot().getContext()) : null;
                descriptionString = description != null ? description.getString(getRoot().getContext()) : null;
                // The warning view is visible only when the product defines a warning.
                warningVisible = warning != null;
                warningString = warning != null ? warning.getString(getRoot().getContext()) : null;
            }
        }
        // Example: a purchase-state emission leaves j2 = 4. Since 4 & 28 = 4, the four texts are
        // refreshed here, while 4 & 26 and 4 & 25 are 0, so the button label and loading overlay
        // are left as they were.
        if ((28 & j2) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningText, warningString);
            ViewExtKt.setVisibilityFromBoolean(this.warningText, warningVisible);
        }
        if ((26L & j2) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseButton, buttonText);
        }
        // Only full rebinds (bit 16) attach the debounced purchase click and make the loading view
        // block touches.
        if ((16L & j2) != 0) {
            ViewExtKt.setDebouncedClickListener(this.purchaseButton, this.callback);
            ViewExtKt.setTouchBlocker(this.loadingView);
        }
        if ((j2 & 25) != 0L) {
            // Animates the overlay in or out from the purchasing flag; isPurchasing stays null
            // when the model or flow is null.
            ViewExtKt.setVisibleAnimated(this.loadingView, isPurchasing);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj3, int obj2) {
        // Slots 0 and 1 delegate to helpers, and slot 2 is handled inline. Each marks its bit only
        // for change id 0 and returns false otherwise.
        switch (localFieldId) {
            case 0:
                return onPurchasingChanged(obj2);
            case 1:
                return onButtonTextChanged(obj2);
            case 2:
                if (obj2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean z=false;
        if (34 == variableId) {
            setModel((PurchaseViewModel) obj);
            z = true;
        }
        return z;
    }

    public final boolean onButtonTextChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onPurchasingChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        PurchaseViewModel _model = this.mModel;
        if (_model != null) {
            // Reads getPurchaseState at tap time. The coroutine is launched only when the receipt
            // is a FortuneProductDetail.Receipt.Purchase and the model has analytics.
            FortuneProductDetail productDetail = (FortuneProductDetail) _model.getPurchaseState().getValue();
            if (productDetail != null) {
                FortuneProductDetail.Receipt receipt = productDetail.getReceipt();
                FortuneProductDetail.Receipt.Purchase purchase;
                if (receipt instanceof FortuneProductDetail.Receipt.Purchase) {
                    purchase = (FortuneProductDetail.Receipt.Purchase) receipt;
                } else {
                    purchase = null;
                }
                if (purchase != null) {
                    PurchaseInappViewModel _analytics = _model.getAnalytics();
                    if (_analytics != null) {
                        String productId = purchase.getProductId();
                        // Launches PurchaseInappPurchaseLambda with the receipt's product id in
                        // the analytics view model's scope, using its exceptionHandler as the
                        // coroutine context.
                        CoroutineScope scope = ViewModelKt.getViewModelScope(_analytics);
                        PurchaseInappPurchaseLambda block = new PurchaseInappPurchaseLambda(_analytics, productId);
                        BuildersKt.launch(scope, _analytics.exceptionHandler, CoroutineStart.DEFAULT, block);
                    }
                }
            }
        }
    }

    public static FortuneDetailContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_fortune_purchase through DataBindingUtil and returns its binding as
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fortune_purchase, root, attachToRoot);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.sample, 7);
    }

}
