/*
 * Holds the connector listener that EventForwarder casts to EventSink.
 */
package app.analytics;

import app.connector.EventConnector;

public final class ListenerHolder {
    public EventConnector.Listener listener;
}
