/*
 * Data-binding implementation for a subscription header layout: it resolves the view tree into 29
 * binding slots, keeps the views and the two included price layouts it needs, and pushes a
 * SubscriptionAppealViewData plan and two click listeners onto them. Each setter records which
 * input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the view groups they touch. The two included price bindings
 * are invalidated, checked for pending work and executed together with this one, and each receives
 * both plan products crosswise. Colors, strings and the drawable are resolved through the root
 * view's context at bind time.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.subscription.appeal.SubscriptionAppealViewData;
import app.ui.ext.ViewExtKt;

import com.evritro.totsuura.model.fortune.Counsellor;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;

public final class SubscriptionBindingImpl extends ItemHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 11 each host one layout_subscription_price include, whose own bindings land
        // in slots 22 and 23; 29 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(6,
            new String[] {"layout_subscription_price"},
            new int[] {22},
            new int[] {com.evritro.totsuura.R.layout.layout_subscription_price});
        sIncludes.setIncludes(11,
            new String[] {"layout_subscription_price"},
            new int[] {23},
            new int[] {com.evritro.totsuura.R.layout.layout_subscription_price});
        // Views found by id rather than by tag; slots 24 to 28 are filled in the bindings array,
        // but no field in this class keeps them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evritro.totsuura.R.id.topPadding, 24);
        sViewsWithIds.put(com.evritro.totsuura.R.id.bottomPadding, 25);
        sViewsWithIds.put(com.evritro.totsuura.R.id.startPadding, 26);
        sViewsWithIds.put(com.evritro.totsuura.R.id.endPadding, 27);
        sViewsWithIds.put(com.evritro.totsuura.R.id.title, 28);
    }

    /**
     * Pending-change bits: 0x1 secondary listener (variable 4), 0x2 plan (variable 8), 0x4 primary
     * click handler (variable 20), 0x8 full invalidation. The methods below read and write it
     * under synchronized(this).
     */
    public long mDirtyFlags;
    public final FrameLayout rootLayout;
    public final ImageView logoImage;
    /**
     * Binding of the include hosted by slot 11 (slot 23); executeBindings gives it the secondary
     * product as item.
     */
    public final ItemBinding priceSubscription;
    public final TextView affinityPriceText;
    public final TextView affinityTitleText;
    public final TextView luckyTitleText;
    public final View divider;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final TextView affinityTitleBadge;
    /**
     * Binding of the include hosted by slot 6 (slot 22); executeBindings gives it the primary
     * product as item.
     */
    public final ItemBinding yearlySubscription;
    public final TextView luckyMonthlyText;
    public final TextView luckySavingsText;
    public final View contentAffinityInclude;

    public SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills an array of 29 slots from view tags,
        // sIncludes and sViewsWithIds; the private constructor then takes its views out of that
        // array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six slots go to the ItemHeaderBinding constructor, which sets the inherited view fields
        // this class uses.
        super(bindingComponent, root,
            (FrameLayout) bindings[10],
            (TextView) bindings[4],
            (LinearLayout) bindings[18],
            (FrameLayout) bindings[5],
            (TextView) bindings[2],
            (TextView) bindings[3]);
        // Starts fully dirty; the invalidateAll call at the end of the constructor replaces this
        // with 0x8.
        mDirtyFlags = -1L;
        // Each view's tag is reset to null once the view has been located.
        lifecycleContainer.setTag(null);
        captionText.setTag(null);
        bannerLayout.setTag(null);
        primaryPlanButton.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        logoImage = (ImageView) bindings[1];
        logoImage.setTag(null);
        ((LinearLayout) bindings[11]).setTag(null);
        priceSubscription = (ItemBinding) bindings[23];
        // Registers the included binding as a child of this one.
        setContainedBinding(priceSubscription);
        affinityPriceText = (TextView) bindings[12];
        affinityPriceText.setTag(null);
        affinityTitleText = (TextView) bindings[13];
        affinityTitleText.setTag(null);
        luckyTitleText = (TextView) bindings[14];
        luckyTitleText.setTag(null);
        divider = (View) bindings[15];
        divider.setTag(null);
        frameOne = (FrameLayout) bindings[16];
        frameOne.setTag(null);
        frameTwo = (FrameLayout) bindings[17];
        frameTwo.setTag(null);
        affinityTitleBadge = (TextView) bindings[19];
        affinityTitleBadge.setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        yearlySubscription = (ItemBinding) bindings[22];
        setContainedBinding(yearlySubscription);
        luckyMonthlyText = (TextView) bindings[7];
        luckyMonthlyText.setTag(null);
        luckySavingsText = (TextView) bindings[8];
        luckySavingsText.setTag(null);
        contentAffinityInclude = (View) bindings[9];
        contentAffinityInclude.setTag(null);
        titleText.setTag(null);
        descText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after both included bindings are assigned, because invalidateAll calls
        // invalidateAll on each of them and would hit a null field otherwise.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock and the included bindings are asked outside it;
        // pending work in any of the three returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yearlySubscription.hasPendingBindings()) {
            return true;
        }
        if (priceSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit and drops earlier bits; 0x8 is part of every mask tested
                // in executeBindings (0xa, 0x9, 0xc), so the next pass refreshes every view and
                // both listeners.
                mDirtyFlags = 0x8L;
        }
        yearlySubscription.invalidateAll();
        priceSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the plan object do not trigger a
        // rebind; only the setters mark work.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 has no dedicated setter and is handled inline with bit 0x1.
        if (4 == variableId) {
            secondaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (8 == variableId) {
            setPlan((SubscriptionAppealViewData) variable);
        } else if (20 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller can tell this layout does not declare that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public final void setPlan(SubscriptionAppealViewData Plan) {
        // A null plan is accepted; executeBindings then falls back to null text, zero colors and
        // false flags.
        item = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public final void setClickHandler(View.OnClickListener clickHandler) {
        primaryClickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        View.OnClickListener secondaryListener = null;
        SubscriptionAppealViewData subscription = null;
        View.OnClickListener primaryListener = null;
        boolean bannerVisible = false;
        SubscriptionAppealViewData.Product primaryPlan = null;
        SubscriptionAppealViewData.Product secondaryPlan = null;
        boolean primaryHighlighted = false;
        boolean primaryPurchasable = false;
        boolean secondaryHighlighted = false;
        boolean secondaryPurchasable = false;
        boolean primaryOverlayVisible = false;
        boolean secondaryOverlayVisible = false;
        int backgroundColor = 0;
        int bannerColor = 0;
        int badgeColor = 0;
        int counsellorColor = 0;
        Drawable image = null;
        String caption = null;
        String secondaryPlanDescription = null;
        String secondaryPlanTitle = null;
        String title = null;
        String description = null;

        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks fresh work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // The fields are read after the lock is released, so a value set just after the snapshot
        // may be bound now and again on the next pass.
        secondaryListener = secondaryClickListener;
        subscription = item;
        primaryListener = primaryClickListener;

        // Bit 0x2 or 0x8: the plan changed or everything was invalidated, so every value derived
        // from the plan is recomputed.
        if ((dirtyFlags & 0xaL) != 0L) {
            Counsellor counsellor = null;
            ColorResource backgroundColorResource = null;
            ColorResource bannerColorResource = null;
            ColorResource badgeColorResource = null;
            DrawableResource imageResource = null;
            StringResource captionResource = null;
            StringResource secondaryPlanDescriptionResource = null;
            StringResource secondaryPlanTitleResource = null;
            if (subscription != null) {
                bannerVisible = subscription.getHasFreeTrial();
                primaryPlan = subscription.getLuckySubs();
                bannerColorResource = subscription.getProductsHeaderColorResource();
                secondaryPlanTitleResource = subscription.getAffinityTitle();
                backgroundColorResource = subscription.getColorResource();
                imageResource = subscription.getBackgroundImage();
                secondaryPlan = subscription.getAffinitySubs();
                secondaryPlanDescriptionResource = subscription.getAffinityDescription();
                counsellor = subscription.getCounsellor();
                captionResource = subscription.getPurchaseDescription();
                badgeColorResource = subscription.getHeaderColorResource();
            }
            // With no primary product both flags stay false, which disables primaryPlanButton and
            // makes contentAffinityInclude visible.
            if (primaryPlan != null) {
                primaryHighlighted = primaryPlan.getState().isPurchased();
                primaryPurchasable = primaryPlan.getPurchasable();
            }
            // A missing color resource yields 0, so the ColorDrawable built from it below is fully
            // transparent.
            bannerColor = bannerColorResource != null ? bannerColorResource.getColor(getRoot().getContext()) : 0;
            secondaryPlanTitle = secondaryPlanTitleResource != null ? secondaryPlanTitleResource.getString(getRoot().getContext()) : null;
            backgroundColor = backgroundColorResource != null ? backgroundColorResource.getColor(getRoot().getContext()) : 0;
            image = imageResource != null ? imageResource.getDrawable(getRoot().getContext()) : null;
            if (secondaryPlan != null) {
                secondaryPurchasable = secondaryPlan.getPurchasable();
                secondaryHighlighted = secondaryPlan.getState().isPurchased();
            }
            secondaryPlanDescription = secondaryPlanDescriptionResource != null ? secondaryPlanDescriptionResource.getString(getRoot().getContext()) : null;
            StringResource creatorDisplayName = null;
            ColorResource creatorColor = null;
            if (counsellor != null) {
                creatorDisplayName = counsellor.getDisplayName();
                creatorColor = counsellor.getColor();
            }
            caption = captionResource != null ? captionResource.getString(getRoot().getContext()) : null;
            badgeColor = badgeColorResource != null ? badgeColorResource.getColor(getRoot().getContext()) : 0;
            // Overlays are the inverse of purchasability: primary purchasable true and secondary
            // false gives contentAffinityInclude hidden and divider shown.
            primaryOverlayVisible = !primaryPurchasable;
            secondaryOverlayVisible = !secondaryPurchasable;
            // counsellorName is null when the plan has no counsellor or the counsellor has no
            // display name; it is still passed as the format argument for both strings.
            String counsellorName = creatorDisplayName != null ? creatorDisplayName.getString(getRoot().getContext()) : null;
            counsellorColor = creatorColor != null ? creatorColor.getColor(getRoot().getContext()) : 0;
            title = titleText.getResources().getString(com.evritro.totsuura.R.string.of, counsellorName);
            description = descText.getResources().getString(com.evritro.totsuura.R.string.subs_purchase_subtitle, counsellorName);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // lifecycleContainer follows the secondary product's purchasability and gets the
            // secondary listener below, while primaryPlanButton pairs with the primary product and
            // listener.
            lifecycleContainer.setEnabled(secondaryPurchasable);
            TextViewBindingAdapter.setText(captionText, caption);
            bannerLayout.setBackground(new ColorDrawable(bannerColor));
            ViewExtKt.setVisibilityFromBoolean(bannerLayout, bannerVisible);
            primaryPlanButton.setEnabled(primaryPurchasable);
            rootLayout.setBackground(new ColorDrawable(backgroundColor));
            logoImage.setImageDrawable(image);
            // The two included price bindings are crossed: each gets one product as item and the
            // other as selectedItem.
            priceSubscription.setItem(secondaryPlan);
            priceSubscription.setSelectedItem(primaryPlan);
            affinityPriceText.setTextColor(counsellorColor);
            TextViewBindingAdapter.setText(affinityTitleText, secondaryPlanDescription);
            affinityTitleText.setTextColor(counsellorColor);
            TextViewBindingAdapter.setText(luckyTitleText, secondaryPlanTitle);
            ViewExtKt.setVisibilityFromBoolean(divider, secondaryOverlayVisible);
            ViewExtKt.setVisibilityFromBoolean(frameOne, primaryHighlighted);
            ViewExtKt.setVisibilityFromBoolean(frameTwo, secondaryHighlighted);
            affinityTitleBadge.setBackground(new ColorDrawable(badgeColor));
            yearlySubscription.setItem(primaryPlan);
            yearlySubscription.setSelectedItem(secondaryPlan);
            luckyMonthlyText.setTextColor(counsellorColor);
            luckySavingsText.setTextColor(counsellorColor);
            ViewExtKt.setVisibilityFromBoolean(contentAffinityInclude, primaryOverlayVisible);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(descText, description);
        }
        // Example: setVariable(4, ...) sets 0x1, which matches 0x9 but not 0xa or 0xc, so only
        // this listener is rebound and no plan-derived view is touched.
        if ((dirtyFlags & 0x9L) != 0L) {
            ViewExtKt.setDebouncedClickListener(lifecycleContainer, secondaryListener);
        }
        // Bit 0x4 or 0x8; the current primary listener, null included, is passed through to
        // setDebouncedClickListener.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewExtKt.setDebouncedClickListener(primaryPlanButton, primaryListener);
        }
        // The included bindings run last, so they see the items and selected items set above in
        // this same pass.
        executeBindingsOn(yearlySubscription);
        executeBindingsOn(priceSubscription);
    }
}
