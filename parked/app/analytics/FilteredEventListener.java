/*
 * Forwards an event only when its name is in the ListenerState's event set. The name is first
 * translated through NameTranslator using the SanitizeRules name tables, then sent under the key
 * "events" with code 2 to the state's listener.
 */
package app.analytics;

import android.os.Bundle;

import app.events.EventSource;
import app.immutable.ReadOnlySet;
import app.measurement.NameTranslator;
import app.measurement.SanitizeRules;
import app.sink.EventSink;

public final class FilteredEventListener implements EventSource.Listener {

    public final ListenerState holder;

    public FilteredEventListener(ListenerState holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String event) {
        // Names outside the registered set return early; a null events set would throw
        // NullPointerException here.
        if (!holder.events.contains(event)) {
            return;
        }

        Bundle adapted = new Bundle();
        ReadOnlySet<String> keys = EventKeys.KEYS;
        String translated = NameTranslator.translate(event, SanitizeRules.sourceNames, SanitizeRules.targetNames);
        // When translation yields null, the untranslated event name is sent.
        adapted.putString("events", translated != null ? translated : event);

        ListenerState h = holder;
        EventSink listener = (EventSink) h.listener;
        listener.send(2, adapted);
    }
}
