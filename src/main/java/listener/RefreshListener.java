/*
 * Adapts SwipeRefreshLayout's refresh callback to a one-method handler, forwarding each pull to it
 * unchanged.
 */
package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The data-binding compiler's generated refresh callback (generated.callback.OnRefreshListener): it
 * hands the swipe-refresh pull to its binding.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once in the constructor; a null handler makes onRefresh throw NullPointerException.
     */
    final RefreshHandler mListener;

    public RefreshListener(RefreshHandler listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh();
    }

    public interface RefreshHandler {
        void onRefresh();
    }
}
