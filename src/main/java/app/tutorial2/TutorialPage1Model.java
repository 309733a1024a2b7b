/*
 * Epoxy data-binding model for tutorial page 1: it inflates model_tutorial_page_1, binds one click
 * listener through binding variable id 19 and has a constant default id of 1. Equality and hashing
 * look only at whether a listener is set, not at which one, so diffing and the changed-after-added
 * checks treat two different listeners as the same state.
 */
package app.tutorial2;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

public final class TutorialPage1Model extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener listener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation after adding it, so the bind checks can compare
        // against its state at that moment.
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // A previous model of another type gives nothing to diff against, so every variable is
        // bound afresh.
        if (!(previouslyBoundModel instanceof TutorialPage1Model)) {
            setDataBindingVariables(binding);
            return;
        }
        TutorialPage1Model tutorialPage1Model = (TutorialPage1Model) previouslyBoundModel;
        WrappedEpoxyModelClickListener currentListener = this.listener;
        // Rebinds only when the listener flips between set and unset; a different non-null
        // listener leaves the previous one bound, which matches equals.
        if ((currentListener == null) != (tutorialPage1Model.listener == null)) {
            binding.setVariable(19, currentListener);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TutorialPage1Model)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TutorialPage1Model tutorialPage1Model = (TutorialPage1Model) other;
        tutorialPage1Model.getClass();
        return (this.listener == null) == (tutorialPage1Model.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_tutorial_page_1;
    }

    @Override
    public final EpoxyModel id(long newId) {
        super.id(newId);
        return this;
    }

    @Override
    public final int hashCode() {
        // Matches equals: a listener adds only 1, so a parent hash of 2 gives 2 * 28629151 + 1 =
        // 57258303.
        return super.hashCode() * 28629151 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with this id, and that is
        // turned into an exception.
        if (!binding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    public final TutorialPage1Model withDefaultId() {
        super.id(1L);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TutorialPage1BindingModel_{listener=");
        builder.append(this.listener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final TutorialPage1Model setListener(OnModelClickListener<TutorialPage1Model, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Calls onMutation before the change so Epoxy can reject edits to a model that is already
        // added.
        onMutation();
        // A null listener clears the field; otherwise it is wrapped so Epoxy can bind it to the
        // view.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Throws with this message if the model's hash differs from the one recorded when it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
