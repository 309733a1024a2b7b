/*
 * Binds a fortune product detail and a click listener onto a card layout through Android data
 * binding. Setters store the value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the object lock and refreshes only the views whose inputs
 * changed. Bit 1 marks the listener, bit 2 the detail and bit 4 a full invalidation, so mask 6
 * drives the texts and status label and mask 5 the card listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import app.ui.ext.ViewExtKt;
import app.ui.ext.DimensionUtils;
import util.TextStyleUtils;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.fortune.FortuneProduct;
import com.evritro.totsuura.model.fortune.FortuneProductDetail;
import com.evritro.totsuura.model.res.StringResource;

public final class ModelFortuneItemBinding extends FortuneProductDetailBinding {
    /**
     * Maps the limit and barrier view ids to slots 6 and 7 of the eight-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set, so bindings read as pending until the constructor's invalidateAll
     * narrows the value to bit 4.
     */
    public long dirtyFlags = -1;
    public final CardView cardView;

    static {
        viewIndexMap.put(R.id.limit, 6);
        viewIndexMap.put(R.id.barrier, 7);
    }

    public ModelFortuneItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIndexMap));
    }

    /**
     * Slot 0 is the card root. Slots 4, 1, 2, 3 and 5 become the base class's five text views in
     * that order, and slots 6 and 7 hold the limit text and the barrier.
     */
    private ModelFortuneItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        Barrier barrier = (Barrier) bindings[7];
        TextView limitText = (TextView) bindings[6];
        // Each mapped view has its layout tag cleared, and invalidateAll then queues a full first
        // bind with bit 4.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        this.stockText.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so observable field updates never trigger a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 19 sets the listener inline with bit 1, and id 25 goes through setDetail. Any other
        // id returns false, telling the caller it was not consumed.
        if (19 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(19);
            requestRebind();
            return true;
        } else if (25 != variableId) {
            return false;
        } else {
            setDetail((FortuneProductDetail) value);
            return true;
        }
    }

    /**
     * Marks bit 2, which only mask 6 reads, so a detail change refreshes the texts and status but
     * does not reinstall the card listener.
     */
    public final void setDetail(FortuneProductDetail Detail) {
        this.productDetail = Detail;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the setters use when they add bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 instead of OR-ing it in, because bit 4 alone falls within both masks 6
            // and 5 and so covers every pending change.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass sets fresh bits, and its requestRebind queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        FortuneProductDetail fortuneProductDetail = this.productDetail;
        String headerString;
        boolean hasWarning;
        String warningString;
        String titleString;
        String descriptionString;
        // Example: after setDetail and a listener set, the bits are 3. 3 & 6 is 2, so the texts
        // refresh, and 3 & 5 is 1, so the listener is reinstalled. With bit 1 alone the strings
        // stay null but are never applied, since the same mask guards the setters below.
        if ((dirtyFlags & 6) != 0) {
            FortuneProduct product = fortuneProductDetail != null ? fortuneProductDetail.getProduct() : null;
            StringResource headline;
            StringResource notice;
            StringResource name;
            StringResource description;
            if (product != null) {
                headline = product.getHeader();
                notice = product.getWarning();
                name = product.getTitle();
                description = product.getDescription();
            } else {
                description = null;
                headline = null;
                notice = null;
                name = null;
            }
            // Each string resource is resolved with the root view's context. A missing detail,
            // product or resource yields null text.
            headerString = headline != null ? headline.getString(getRoot().getContext()) : null;
            // The notice view is visible only when the product has a warning, through the
            // visibility call at the end of this block.
            hasWarning = notice != null;
            warningString = notice != null ? notice.getString(getRoot().getContext()) : null;
            titleString = name != null ? name.getString(getRoot().getContext()) : null;
            descriptionString = description != null ? description.getString(getRoot().getContext()) : null;
        } else {
            hasWarning = false;
            descriptionString = null;
            headerString = null;
            warningString = null;
            titleString = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // nameText shows the description, priceText the header, stockText the title and
            // noticeText the warning.
            TextViewBindingAdapter.setText(this.nameText, descriptionString);
            TextViewBindingAdapter.setText(this.priceText, headerString);
            // Status label: error, purchased, verifying, price or free
            TextView statusView = this.descriptionText;
            // Branches run in priority order: an error status wins over purchased, and purchased
            // over verifying. With no detail the label text is cleared. Every other branch sets
            // color, style, background, padding and text, so a reused view keeps nothing from an
            // earlier state.
            if (fortuneProductDetail == null) {
                statusView.setText(null);
            } else if (fortuneProductDetail.getStatus().getError()) {
                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.sunday));
                TextStyleUtils.applyTextStyle(statusView, Boolean.TRUE);
                statusView.setBackground(null);
                statusView.setPadding(0, 0, 0, 0);
                statusView.setText(statusView.getContext().getString(R.string.error));
            } else if (fortuneProductDetail.getStatus().getPurchased()) {
                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.basic));
                TextStyleUtils.applyTextStyle(statusView, Boolean.FALSE);
                statusView.setBackgroundResource(R.drawable.all_rounded_conner);
                statusView.setBackgroundTintList(AppCompatResources.getColorStateList(statusView.getContext(), R.color.gold2));
                // Purchased is drawn as a pill: a rounded background tinted gold2 with 12dp
                // horizontal and 4dp vertical padding.
                statusView.setPadding(DimensionUtils.dpToPx(12), DimensionUtils.dpToPx(4), DimensionUtils.dpToPx(12), DimensionUtils.dpToPx(4));
                statusView.setText(statusView.getContext().getString(R.string.purchased));
            } else if (fortuneProductDetail.getStatus().getVerifying()) {
                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.basic));
                TextStyleUtils.applyTextStyle(statusView, Boolean.TRUE);
                statusView.setBackground(null);
                statusView.setPadding(0, 0, 0, 0);
                statusView.setText(statusView.getContext().getString(R.string.checking));
            } else if (!fortuneProductDetail.getProduct().getContent().isFree()) {
                FortuneProductDetail.Receipt receipt = fortuneProductDetail.getReceipt();
                FortuneProductDetail.Receipt.Purchase purchase;
                if (receipt instanceof FortuneProductDetail.Receipt.Purchase) {
                    purchase = (FortuneProductDetail.Receipt.Purchase) receipt;
                } else {
                    purchase = null;
                }
                String price = purchase != null ? purchase.getPrice() : null;
                if (price == null) {
                    statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.sunday));
                    TextStyleUtils.applyTextStyle(statusView, Boolean.TRUE);
                    statusView.setBackground(null);
                    statusView.setPadding(0, 0, 0, 0);
                    statusView.setText(statusView.getContext().getString(R.string.error));
                } else {
                    statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.white));
                    TextStyleUtils.applyTextStyle(statusView, Boolean.FALSE);
                    statusView.setBackgroundResource(R.drawable.all_rounded_conner);
                    statusView.setBackgroundTintList(AppCompatResources.getColorStateList(statusView.getContext(), R.color.basic));
                    statusView.setPadding(DimensionUtils.dpToPx(12), DimensionUtils.dpToPx(4), DimensionUtils.dpToPx(12), DimensionUtils.dpToPx(4));
                    statusView.setText(price);
                }
            } else {
                // Free content shows the free string with no background and no padding.
                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.basic));
                TextStyleUtils.applyTextStyle(statusView, Boolean.TRUE);
                statusView.setPadding(0, 0, 0, 0);
                statusView.setBackground(null);
                statusView.setText(statusView.getContext().getString(R.string.free));
            }
            TextViewBindingAdapter.setText(this.stockText, titleString);
            TextViewBindingAdapter.setText(this.noticeText, warningString);
            ViewExtKt.setVisibilityFromBoolean(this.noticeText, hasWarning);
        }
        // Bit 1 or bit 4 reinstalls the card's listener through setDebouncedClickListener, and a
        // null listener is passed on as it is.
        if ((dirtyFlags & 5) != 0) {
            ViewExtKt.setDebouncedClickListener(this.cardView, onClickListener);
        }
    }
}
