package callback;

import android.view.View;

/**
 * Click callback of the fortune bindings (the data-binding compiler's generated OnClickListener):
 * a click is handed to the binding with the source id it was created with.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickListener listener;
    public final int sourceId;

    public interface ClickListener {
        void onClick(int sourceId);
    }

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
