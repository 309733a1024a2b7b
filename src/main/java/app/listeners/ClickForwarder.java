/*
 * Turns a view click into a retry on the ListController held by the target. The target is cast to
 * ListPresenter, so any other ClickTarget throws ClassCastException, and a null controller makes
 * the click do nothing.
 */
package app.listeners;

import android.view.View;

import app.presenter.ListPresenter;
import app.webview.ListController;

public final class ClickForwarder implements View.OnClickListener {

    public final ClickTarget target;

    public interface ClickTarget {

    }

    public ClickForwarder(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The controller is read at click time, not at construction, so a controller set later is
        // still used.
        final ListController controller = ((ListPresenter) target).controller;
        if (controller != null) {
            controller.retry();
        }

    }
}
