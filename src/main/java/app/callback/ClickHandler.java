/*
 * Adapts View clicks to a listener that several views can share. Each instance carries a fixed
 * source id, and onClick passes on only that id, dropping the clicked view.
 */
package app.callback;

import android.view.View;

/**
 * The data-binding compiler's generated click callback (generated.callback.OnClickListener): it
 * hands the click to its binding with the callback's source id.
 */
public final class ClickHandler implements View.OnClickListener {

    final ClickHandlerListener mListener;

    final int mSourceId;

    public ClickHandler(ClickHandlerListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    public interface ClickHandlerListener {
        void onClick(int sourceId);
    }
}
