/*
 * Base for the bottom-message binding; the main binding pushes the shared TopViewModel into it
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

public abstract class MessageBaseBinding extends ViewDataBinding {

    public TopViewModel viewModel;

    public abstract void setViewModel(TopViewModel topViewModel);

    public MessageBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
