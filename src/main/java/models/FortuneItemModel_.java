/*
 * Describes one product card in an Epoxy list backed by a data-binding layout: the product detail
 * and an optional click listener. Setters call onMutation before writing so Epoxy can guard models
 * already added to a controller. Binding writes both variables on a fresh view, or only the
 * changed ones when the view last held a model of this class. equals and hashCode use the same
 * comparison as that partial rebind, so diffing and rebinding agree on what changed.
 */
package models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.fortune.FortuneProductDetail;

/**
 * The Epoxy model of one product card of the fortune top (layout model_fortune_item, bound by
 * ModelFortuneItemBinding: 25 detail, 19 clickListener).
 */
public final class FortuneItemModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Public; a direct write skips the onMutation check that the setter runs.
     */
    public FortuneProductDetail productDetail;
    /**
     * Null means no click handling; otherwise it wraps the caller's listener.
     */
    public WrappedEpoxyModelClickListener listener;

    public final FortuneProductDetail productDetail() {
        return productDetail;
    }

    /**
     * Chained setter; onMutation runs first so it sees the unchanged model.
     */
    public final FortuneItemModel_ productDetail(FortuneProductDetail productDetail) {
        onMutation();
        this.productDetail = productDetail;
        return this;
    }

    /**
     * Each non-null call wraps the listener in a new object, and null clears it.
     */
    public final FortuneItemModel_ listener(OnModelClickListener<FortuneItemModel_, DataBindingHolder> listener) {
        onMutation();
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * Binds both variables. A false return from setVariable means the layout lacks that id, and it
     * turns into IllegalStateException on the first bind.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(25, this.productDetail)) {
            throw new IllegalStateException("The attribute productDetail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Rebinding over a model of another class falls back to the full bind above.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof FortuneItemModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FortuneItemModel_ that = (FortuneItemModel_) previousModel;
        // Null-safe: the detail is rewritten only when the two differ by equals, so an unchanged
        // detail costs no binding work.
        if (this.productDetail != null ? !this.productDetail.equals(that.productDetail) : that.productDetail != null) {
            dataBinding.setVariable(25, this.productDetail);
        }
        // Only gaining or losing a listener rewrites the variable. A new non-null listener in
        // place of another is treated as unchanged.
        if ((this.listener == null) != (that.listener == null)) {
            dataBinding.setVariable(19, this.listener);
        }
    }

    /**
     * Checks the model hasn't changed since it was added to the controller.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checks the bind itself didn't change the model.
     */
    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Adding with debug validation records the state that the bind checks compare against.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_fortune_item;
    }

    /**
     * Equal when the base fields match, the details are equal and both have or both lack a
     * listener.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FortuneItemModel_)) return false;
        if (!super.equals(o)) return false;
        FortuneItemModel_ that = (FortuneItemModel_) o;
        if (this.productDetail != null ? !this.productDetail.equals(that.productDetail) : that.productDetail != null) return false;
        return (this.listener == null) == (that.listener == null);
    }

    /**
     * Seeded from the base hash, then the detail's hash and the listener's presence as 1 or 0, so
     * models equal by equals hash alike.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (this.productDetail != null ? this.productDetail.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FortuneItemModel_{productDetail=" + this.productDetail + ", listener=" + this.listener + "}" + super.toString();
    }
}
