/*
 * Turns incoming analytics events into a Bundle holding the name, timestamp and params, then sends
 * it with code 3 to the EventSink held in the shared ListenerHolder.
 */
package app.analytics;

import android.os.Bundle;

import app.events.EventSource;
import app.sink.EventSink;

public final class EventForwarder implements EventSource.Listener {

    public final ListenerHolder holder;

    public EventForwarder(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String event) {
        // An event with no origin, or whose name is in EventKeys.KEYS, is dropped without sending
        // anything.
        if (origin == null || EventKeys.KEYS.contains(event)) {
            return;
        }

        Bundle adapted = new Bundle();
        adapted.putString("name", event);
        adapted.putLong("timestampInMillis", timestamp);
        adapted.putBundle("params", params);

        ListenerHolder h = holder;
        EventSink listener = (EventSink) h.listener;
        listener.send(3, adapted);
    }
}
