/*
 * Adapts CompoundButton's checked-change callback to a handler that several views can share,
 * tagging each change with the source id given at construction. The button itself is dropped: only
 * the id and the new checked state reach the handler.
 */
package app.callback;

import android.widget.CompoundButton;

/**
 * The data-binding compiler's generated checked-change callback
 * (generated.callback.OnCheckedChangeListener): it hands the change to its binding with the
 * callback's source id.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeHandler mListener;

    final int mSourceId;

    public CheckedChangeListener(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_1);
    }

    public interface CheckedChangeHandler {
        void onCheckedChanged(int sourceId, boolean checked);
    }
}
