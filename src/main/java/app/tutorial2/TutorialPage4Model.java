/*
 * Epoxy data-binding model for tutorial page 4: it inflates model_tutorial_page_4, binds one click
 * listener through binding variable id 19 and carries the constant default id 4. Whether a
 * listener is set is all that equality and hashing see, so exchanging one listener for another
 * does not register as a change in diffing or in the bind-time checks against the state at add
 * time.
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

public final class TutorialPage4Model extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener listener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation is set up right after adding, so the bind checks can compare the model
        // against its state at add time.
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // A previous model of a different type cannot be diffed against, so all variables are set
        // in full.
        if (!(previouslyBoundModel instanceof TutorialPage4Model)) {
            setDataBindingVariables(binding);
            return;
        }
        TutorialPage4Model tutorialPage4Model = (TutorialPage4Model) previouslyBoundModel;
        WrappedEpoxyModelClickListener currentListener = this.listener;
        // Rebinding happens only when the listener changes between null and non-null; a new
        // non-null listener leaves the previous one bound, as in equals.
        if ((currentListener == null) != (tutorialPage4Model.listener == null)) {
            binding.setVariable(19, currentListener);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TutorialPage4Model)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TutorialPage4Model tutorialPage4Model = (TutorialPage4Model) other;
        tutorialPage4Model.getClass();
        return (this.listener == null) == (tutorialPage4Model.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_tutorial_page_4;
    }

    @Override
    public final EpoxyModel id(long newId) {
        super.id(newId);
        return this;
    }

    @Override
    public final int hashCode() {
        // In line with equals, the listener adds just 0 or 1; a parent hash of 4 with a listener
        // gives 4 * 28629151 + 1 = 114516605.
        return super.hashCode() * 28629151 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable reports false when the layout has no variable with this id, which is raised
        // as an exception.
        if (!binding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    public final TutorialPage4Model withDefaultId() {
        super.id(4L);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TutorialPage4BindingModel_{listener=");
        builder.append(this.listener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final TutorialPage4Model setListener(OnModelClickListener<TutorialPage4Model, DataBindingEpoxyModel.DataBindingHolder> noticeClickListener) {
        // onMutation comes before the assignment so Epoxy can reject edits to an already added
        // model.
        onMutation();
        // Null removes the listener; a non-null one is wrapped so Epoxy can attach it to the view.
        this.listener = noticeClickListener == null ? null : new WrappedEpoxyModelClickListener<>(noticeClickListener);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Throws with this message if the model's hash differs from the value recorded when it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
