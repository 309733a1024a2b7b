/*
 * Binds one product row: the root LinearLayout and six text views come from slots 0 to 6 of the
 * array that mapBindings fills. setItem and setSelectedItem store a Product, set dirty bit 1 or 2,
 * notify variable id 24 or 28 and request a rebind; invalidateAll sets bit 4. executeBindings
 * derives purchase and error flags from the item's state. When bit 1 or 4 is set, it updates the
 * item-dependent visibilities and the action text. It updates the name view on any of the three
 * bits, because the name also depends on the selected item.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ext.ViewExtKt;

import app.subscription.appeal.SubscriptionAppealViewData.Product;

public final class PurchaseItemBinding extends ItemBinding {
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1L;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView actionView;
    public final TextView badgeView;
    public final TextView nameView;

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View view) {
        // Passing a null id table means no view is placed in the array by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private PurchaseItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // No observable fields are reserved, and onFieldChange always returns false, so only the
        // setters and invalidateAll mark this binding dirty.
        super(bindingComponent, view, 0);
        ((LinearLayout) objArr[0]).setTag(null);
        this.titleView = (TextView) objArr[1];
        this.titleView.setTag(null);
        this.priceView = (TextView) objArr[2];
        this.priceView.setTag(null);
        this.statusView = (TextView) objArr[3];
        this.statusView.setTag(null);
        this.actionView = (TextView) objArr[4];
        this.actionView.setTag(null);
        this.badgeView = (TextView) objArr[5];
        this.badgeView.setTag(null);
        this.nameView = (TextView) objArr[6];
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 24 is the item and id 28 is the selected item; any other id returns false.
        if (24 == variableId) {
            setItem((Product) obj);
        } else if (28 != variableId) {
            return false;
        } else {
            setSelectedItem((Product) obj);
        }
        return true;
    }

    @Override
    public final void setItem(Product product) {
        this.item = product;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setSelectedItem(Product product) {
        this.selectedItem = product;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Product product = this.item;
        Product selectedProduct = this.selectedItem;
        // Bit 1 tracks the item, bit 2 the selected item; higher bits are per-expression flags.
        long anyChanged = flags & 7L;
        boolean showName = false;
        Product.PurchaseState purchaseState;
        boolean purchased;
        boolean notPurchased;
        boolean verifyError;
        boolean error;
        String price;
        if (anyChanged != 0L) {
            if (product != null) {
                purchaseState = product.getState();
            } else {
                purchaseState = null;
            }
            if (purchaseState != null) {
                purchased = purchaseState.isPurchased();
            } else {
                purchased = false;
            }
            // A null item or a null state counts as not purchased, so the branches that need a
            // not-purchased item still run.
            notPurchased = !purchased;
            if (anyChanged != 0L) {
                if (notPurchased) {
                    flags |= 0x10L;
                } else {
                    flags |= 8L;
                }
            }
            if ((flags & 5L) != 0L) {
                // When the item changed, 0x500 is set for a not-purchased item, which enables the
                // reads of showAction and notError below; a purchased item gets 0x280 instead.
                flags |= notPurchased ? 1280L : 640L;
            }
            long itemChanged = flags & 5L;
            if (itemChanged != 0L && purchaseState != null) {
                verifyError = purchaseState.isVerifyError();
                error = purchaseState.isError();
            } else {
                verifyError = false;
                error = false;
            }
            // The price is read only when the item itself changed, because it feeds only the
            // item-dependent views.
            price = itemChanged != 0L && product != null ? product.getPrice() : null;
        } else {
            purchased = false;
            notPurchased = false;
            verifyError = false;
            error = false;
            price = null;
            purchaseState = null;
        }
        boolean showAction;
        if ((flags & 0x400L) != 0L) {
            showAction = !verifyError;
        } else {
            showAction = false;
        }
        boolean selectedPurchased;
        // The selected item's state is read only while this row's item is not purchased.
        if ((flags & 0x10L) != 0L) {
            Product.PurchaseState selectedState;
            if (selectedProduct != null) {
                selectedState = selectedProduct.getState();
            } else {
                selectedState = null;
            }
            if (selectedState != null) {
                selectedPurchased = selectedState.isPurchased();
            } else {
                selectedPurchased = false;
            }
        } else {
            selectedPurchased = false;
        }
        boolean notError;
        if ((flags & 0x100L) != 0L) {
            if (purchaseState != null) {
                error = purchaseState.isError();
            }
            notError = !error;
        } else {
            notError = false;
        }
        long anyChangedAgain = flags & 7L;
        if (anyChangedAgain != 0L) {
            if (!notPurchased) {
                // A purchased item never shows the name, whatever the state of the selected item.
                selectedPurchased = false;
            }
            if (anyChangedAgain != 0L) {
                if (selectedPurchased) {
                    flags |= 0x1000L;
                } else {
                    flags |= 0x800L;
                }
            }
        } else {
            selectedPurchased = false;
        }
        long itemFlags = flags & 5L;
        boolean purchasable;
        boolean showTitle;
        if (itemFlags != 0L) {
            if (notPurchased) {
                // Purchasable means not purchased and not in error.
                purchasable = notError;
            } else {
                purchasable = false;
            }
            showTitle = notPurchased ? showAction : false;
            if (itemFlags != 0L) {
                if (purchasable) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
        } else {
            purchasable = false;
            showTitle = false;
        }
        if ((flags & 0x40L) != 0L) {
            showAction = !verifyError;
        }
        if ((flags & 0x1000L) != 0L) {
            // Re-reads the item's error: when only the selected item changed (flags 2), error was
            // left false above.
            if (purchaseState != null) {
                error = purchaseState.isError();
            }
            notError = !error;
        }
        long itemFlagsFinal = flags & 5L;
        // The action is shown only for a purchasable item with no verify error. For example, not
        // purchased with no error and no verify error gives true, and either error hides it.
        if (itemFlagsFinal == 0L || !purchasable) {
            showAction = false;
        }
        long anyChangedFinal = flags & 7L;
        if (anyChangedFinal != 0L && selectedPurchased) {
            // Example: item not purchased and not in error, and selected item purchased, gives
            // showName true.
            showName = notError;
        }
        if (itemFlagsFinal != 0L) {
            // Example of an item that is not purchased and has no errors: title shown, price and
            // status views hidden, action shown with the price, badge hidden. A purchased item
            // shows only the badge.
            ViewExtKt.setVisibilityFromBoolean(this.titleView, showTitle);
            ViewExtKt.setVisibilityFromBoolean(this.priceView, error);
            ViewExtKt.setVisibilityFromBoolean(this.statusView, verifyError);
            TextViewBindingAdapter.setText(this.actionView, price);
            ViewExtKt.setVisibilityFromBoolean(this.actionView, showAction);
            ViewExtKt.setVisibilityFromBoolean(this.badgeView, purchased);
        }
        if (anyChangedFinal != 0L) {
            // This runs on bit 2 alone as well, because showName depends on the selected item.
            ViewExtKt.setVisibilityFromBoolean(this.nameView, showName);
        }
    }
}
