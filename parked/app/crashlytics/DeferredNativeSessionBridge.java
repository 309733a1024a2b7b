/*
 * Stands in for a native session bridge that may only become available later through a
 * ResultSource. Queries read an atomically held delegate and fall back to a shared no-op session
 * or false while it is null. Opening a session is never sent to the delegate directly: it is
 * registered on the provider as an OpenSessionRequest. The provider must also be a
 * ResultRegistrar, or the casts in the constructor and openSession throw ClassCastException.
 */
package app.crashlytics;

import android.util.Log;

import app.async.ResultSource;

import component.ResultRegistrar;

import java.util.concurrent.atomic.AtomicReference;

import session.SessionCallback;

import tasks.OpenSessionRequest;

import ui.NoticeClickListener;

public final class DeferredNativeSessionBridge implements NativeSessionBridge {
    /**
     * One stateless instance, returned by getSession while no delegate is set.
     */
    public static final NoOpNativeSession NO_OP_SESSION = new NoOpNativeSession();
    /**
     * Starts null and nothing in this class writes it; each query reads it once into a local so
     * the null check and the call use the same delegate.
     */
    public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);
    public final ResultSource<NativeSessionBridge> deferredProvider;

    public static final class NoOpNativeSession implements NativeSession {
    }

    public DeferredNativeSessionBridge(ResultSource<NativeSessionBridge> provider) {
        this.deferredProvider = provider;
        NoticeClickListener listener = new NoticeClickListener(6, this);
        ((ResultRegistrar) provider).register(listener);
    }

    @Override
    public NativeSession getSession(String sessionId) {
        NativeSessionBridge fbCrashDelegate = this.delegate.get();
        return fbCrashDelegate == null ? NO_OP_SESSION : fbCrashDelegate.getSession(sessionId);
    }

    @Override
    public boolean isAvailable() {
        NativeSessionBridge fbCrashDelegate = this.delegate.get();
        return fbCrashDelegate != null && fbCrashDelegate.isAvailable();
    }

    @Override
    public void openSession(String sessionId, long timeMillis, SessionCallback callback) {
        String message = androidx.activity.result.d_2.h("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        OpenSessionRequest openSessionRequest = new OpenSessionRequest(sessionId, timeMillis, callback);
        ((ResultRegistrar) this.deferredProvider).register(openSessionRequest);
    }

    @Override
    public boolean hasSession(String sessionId) {
        NativeSessionBridge fbCrashDelegate = this.delegate.get();
        return fbCrashDelegate != null && fbCrashDelegate.hasSession(sessionId);
    }
}
