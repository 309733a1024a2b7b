/*
 * Epoxy data-binding model for tutorial page 2: it inflates model_tutorial_page_2, binds one click
 * listener through binding variable id 19 and uses the constant default id 2. Only the presence of
 * a listener takes part in equality and hashing, so swapping one listener for another is not seen
 * as a change by diffing or by the bind-time validation.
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

public final class TutorialPage2Model extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener listener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation is registered only after the model is added, so the later bind checks
        // compare against the state at add time.
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // With no previous model of this type there is nothing to diff, so all variables are set
        // from scratch.
        if (!(previouslyBoundModel instanceof TutorialPage2Model)) {
            setDataBindingVariables(binding);
            return;
        }
        TutorialPage2Model tutorialPage2Model = (TutorialPage2Model) previouslyBoundModel;
        WrappedEpoxyModelClickListener currentListener = this.listener;
        // Sets the variable only when the listener goes from null to non-null or back; replacing a
        // non-null listener keeps the old binding, consistent with equals.
        if ((currentListener == null) != (tutorialPage2Model.listener == null)) {
            binding.setVariable(19, currentListener);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TutorialPage2Model)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TutorialPage2Model tutorialPage2Model = (TutorialPage2Model) other;
        tutorialPage2Model.getClass();
        return (this.listener == null) == (tutorialPage2Model.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_tutorial_page_2;
    }

    @Override
    public final EpoxyModel id(long newId) {
        super.id(newId);
        return this;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals by adding 1 only when a listener exists; a parent hash of 3 with a
        // listener gives 3 * 28629151 + 1 = 85887454.
        return super.hashCode() * 28629151 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // A false result means the layout declares no variable with this id, which is reported as
        // an exception.
        if (!binding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    public final TutorialPage2Model withDefaultId() {
        super.id(2L);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TutorialPage2BindingModel_{listener=");
        builder.append(this.listener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final TutorialPage2Model setListener(OnModelClickListener<TutorialPage2Model, DataBindingEpoxyModel.DataBindingHolder> dispatchListener) {
        // onMutation runs before the field changes so Epoxy can refuse edits once the model has
        // been added.
        onMutation();
        // Null clears the listener; a non-null one is wrapped so Epoxy can attach it to the view.
        this.listener = dispatchListener == null ? null : new WrappedEpoxyModelClickListener<>(dispatchListener);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails with this message when the hash no longer equals the one recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
