/*
 * Binds the content-detail layout to a FortuneContentDetailViewModel. The title comes from the
 * model's result-text flow, and the subtitle, banner container visibility and Coil-loaded banner
 * image come from its state flow. Both flows are observed as local fields 0 and 1. Their emissions
 * and setModel only set bits in dirtyFlags, and executeBindings later clears those bits and
 * updates just the views whose bits were set. A debounced tap on the image, routed through the
 * ClickHandler, asks the model to open the banner's link.
 */
package app.databinding3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.evritro.totsuura.model.ad.Banner;
import com.evritro.totsuura.model.res.StringResource;

import app.ui.ext.ViewExtKt;

import fortune.content.detail.FortuneContentDetailViewData;
import fortune.content.detail.FortuneContentDetailViewModel;

import callback.ClickHandler;

public final class BannerItemBinding extends BannerBinding implements ClickHandler.ClickListener {
    public final ClickHandler callback;
    public final FrameLayout bannerContainer;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Bit set of pending work: 1 = result text changed, 2 = state changed, 4 = model replaced, 8 =
     * full rebind. It is read and written under the instance lock.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field slot registered in executeBindings (0 result text, 1 state). A
        // change id of 0 marks that slot's bit dirty and returns true; any other id is ignored and
        // returns false.
        switch (i) {
            case 0:
                return onTitleChanged(i2);
            case 1:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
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
            // Assigns rather than ORs, so any partial bits are replaced by the full-rebind bit 8,
            // which every mask in executeBindings includes.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean z;
        // 34 is the variable id used for the model; any other id returns false so the caller knows
        // it was not handled.
        if (34 == variableId) {
            setModel((FortuneContentDetailViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }


    public BannerItemBinding(DataBindingComponent component, View view) {
        super(component, view, 2);
        this.dirtyFlags = -1L;
        // mapBindings fills five slots: 0 root scroll view, 1 title, 2 subtitle, 3 banner
        // container, 4 image. Each setTag(null) clears the tag that was used to find that view.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.bannerContainer = (FrameLayout) bindings[3];
        this.bannerContainer.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        setRootTag(view);
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setModel(FortuneContentDetailViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final boolean onTitleChanged(int index) {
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
        // Reads the model's mutable state at tap time and calls handleClickBanner only when the
        // model, state, banner and link URL are all non-null; otherwise the tap does nothing.
        FortuneContentDetailViewModel model = this.mModel;
        if (model != null) {
            FortuneContentDetailViewData value = (FortuneContentDetailViewData) model.getMutableState().getValue();
            if (value != null) {
                String linkUrl = null;
                Banner banner = value != null ? value.getBanner() : null;
                if (banner != null) {
                    linkUrl = banner.getLinkUrl();
                }
                if (linkUrl != null) {
                    model.handleClickBanner(linkUrl);
                }
            }
        }
    }
    @Override
    public final void executeBindings() {
        String title = null;
        long j;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set by emissions after this point are
            // kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subTitle = null;
        boolean endVisible = false;
        String imageUrl = null;
        FortuneContentDetailViewModel model = this.mModel;
        // Continues only when any of the low four bits is set; with j = 0 every view update below
        // is skipped as well.
        if (!((15 & j) == 0 || (j & 15) == 0)) {
            // Mask 13 = 1|4|8: the title is recomputed on a result-text emission, a model swap or
            // a full rebind, but not on a state-only change (bit 2).
            if ((j & 13) != 0) {
                MutableStateFlow liveValue = model != null ? model.getResultText() : null;
                // Points slot 0 at the current model's flow so its emissions reach onFieldChange
                // with id 0; with a null model the flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveValue);
                StringResource stringResource = liveValue != null ? (StringResource) liveValue.getValue() : null;
                if (stringResource != null) {
                    title = stringResource.getString(getRoot().getContext());
                }
            }
            // Mask 14 = 2|4|8. For example, a state emission leaves dirtyFlags = 2, so 2 & 13 = 0
            // skips the title while 2 & 14 = 2 refreshes the subtitle, banner visibility and
            // image.
            if ((j & 14) != 0) {
                StateFlow mutableState = model != null ? model.getState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mutableState);
                FortuneContentDetailViewData value2 = mutableState != null ? (FortuneContentDetailViewData) mutableState.getValue() : null;
                Banner banner = null;
                if (value2 != null) {
                    subTitle = value2.getText();
                    banner = value2.getBanner();
                }
                // The banner container is shown only when the state carries a banner; a null model
                // or state also hides it.
                endVisible = banner != null;
                if (banner != null) {
                    imageUrl = banner.getImageUrl();
                }
            }
        }
        if ((j & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((j & 14) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subTitle);
            ViewExtKt.setVisibilityFromBoolean(this.bannerContainer, endVisible);
            // Loads the banner image into the image view.
            ImageView view = this.imageView;
            ImageLoader imageLoader = Coil.imageLoader(view.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(view.getContext());
            requestBuilder.data(imageUrl);
            requestBuilder.target(new ImageViewTarget(view));
            imageLoader.enqueue(requestBuilder.build());
        }
        // Bit 8 comes from invalidateAll, so the debounced listener is attached on the first pass
        // and on full rebinds, not on each model or flow change.
        if ((j & 8) != 0) {
            ViewExtKt.setDebouncedClickListener(this.imageView, this.callback);
        }
    }

    public static BannerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_fortune_content_detail through DataBindingUtil and returns its binding
        // as this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evritro.totsuura.R.layout.fragment_fortune_content_detail, root, attachToRoot);
    }

}
