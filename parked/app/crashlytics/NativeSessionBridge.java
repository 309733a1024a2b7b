/*
 * Contract for getting, checking and opening native crash sessions by session id, plus an
 * availability check.
 */
package app.crashlytics;

import session.SessionCallback;

public interface NativeSessionBridge {
    NativeSession getSession(String sessionId);

    boolean hasSession(String sessionId);

    boolean isAvailable();

    void openSession(String sessionId, long timeMillis, SessionCallback callback);
}
