/*
 * Turns a swipe-to-refresh gesture into a refresh on the ListController held by the target. The
 * target is cast to ListPresenter, so any other RefreshTarget throws ClassCastException, and a
 * null controller makes the gesture do nothing.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.ListPresenter;
import app.webview.ListController;

public final class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshTarget target;

    public interface RefreshTarget {

    }

    public RefreshForwarder(RefreshTarget target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // The controller is looked up on each refresh, so it reflects the presenter's current
        // controller.
        final ListController controller = ((ListPresenter) target).controller;
        if (controller != null) {
            controller.refresh();
        }
    }
}
