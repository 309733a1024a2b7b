/*
 * Writes warning, verbose and debug messages under the FirebaseCrashlytics tag through one shared
 * instance, each gated by isLoggable.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger instance = new CrashlyticsLogger();

    public final boolean isLoggable(int level) {
        // Levels of INFO (4) and above always pass, so warnings (5) are never filtered; VERBOSE
        // (2) and DEBUG (3) pass only when the tag is enabled for that level.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logWarning(String msg, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, exception);
        }
    }

    public final void logVerbose(String msg) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public final void logDebug(String msg) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }
}
