/*
 * Pairs the listener with the event-name set FilteredEventListener checks.
 */
package app.analytics;

import app.connector.EventConnector;

import java.util.HashSet;

public final class ListenerState {
    public EventConnector.Listener listener;
    public HashSet events;       // Set of registered events
}
