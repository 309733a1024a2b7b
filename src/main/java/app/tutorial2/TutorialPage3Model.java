/*
 * Epoxy data-binding model for tutorial page 3: it inflates model_tutorial_page_3, binds one click
 * listener through binding variable id 19 and takes the constant default id 3. Equality and
 * hashing depend only on whether a listener is present, so a change from one listener to another
 * is invisible to diffing and to the checks that the model was not changed after being added.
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

public final class TutorialPage3Model extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener listener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds debug validation after the model is added, so the pre- and post-bind checks can
        // detect later changes against that state.
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // If the previous model is of another type, no partial update is possible and every
        // variable is bound.
        if (!(previouslyBoundModel instanceof TutorialPage3Model)) {
            setDataBindingVariables(binding);
            return;
        }
        TutorialPage3Model tutorialPage3Model = (TutorialPage3Model) previouslyBoundModel;
        WrappedEpoxyModelClickListener currentListener = this.listener;
        // Updates the binding only when the listener switches between present and absent; another
        // non-null listener keeps the earlier one bound, as equals treats them alike.
        if ((currentListener == null) != (tutorialPage3Model.listener == null)) {
            binding.setVariable(19, currentListener);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TutorialPage3Model)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TutorialPage3Model tutorialPage3Model = (TutorialPage3Model) other;
        tutorialPage3Model.getClass();
        return (this.listener == null) == (tutorialPage3Model.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_tutorial_page_3;
    }

    @Override
    public final EpoxyModel id(long newId) {
        super.id(newId);
        return this;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since the listener contributes only 0 or 1; a parent hash of 1 with
        // a listener gives 28629151 + 1 = 28629152.
        return super.hashCode() * 28629151 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // A false return signals that the layout lacks a variable with this id, and that becomes
        // an exception.
        if (!binding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    public final TutorialPage3Model withDefaultId() {
        super.id(3L);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TutorialPage3BindingModel_{listener=");
        builder.append(this.listener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final TutorialPage3Model setListener(OnModelClickListener<TutorialPage3Model, DataBindingEpoxyModel.DataBindingHolder> markUnreadListener) {
        // onMutation is called first so Epoxy can block edits to a model that is already in a
        // controller.
        onMutation();
        // A null argument clears the listener; otherwise it is wrapped so Epoxy can bind it to the
        // view.
        this.listener = markUnreadListener == null ? null : new WrappedEpoxyModelClickListener<>(markUnreadListener);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Throws with this message if the hash has changed since the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
