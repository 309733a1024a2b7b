/*
 * Delivers one loaded font result to every callback queued under the same key, taking the list out
 * of FontLoader.pendingCallbacks under FontLoader.lock and calling the callbacks only after the
 * lock is released.
 */
package app.async2;

import callbacks.Consumer;
import collections.SimpleMap;

import java.util.ArrayList;

public final class PendingCallbackNotifier implements Consumer {
    public final String key;

    public PendingCallbackNotifier(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        ArrayList waiting;
        FontLoader.Result result = (FontLoader.Result) value;
        synchronized (FontLoader.lock) {
            SimpleMap<String, ArrayList<Consumer<FontLoader.Result>>> pending = FontLoader.pendingCallbacks;
            waiting = pending.getOrDefault(key, null);
            if (waiting == null) {
                return;
            }
            // Removing the list means a second delivery for this key finds nothing and returns.
            pending.remove(key);
        }
        for (int i = 0; i < waiting.size(); i++) {
            ((Consumer) waiting.get(i)).accept(result);
        }
    }
}
