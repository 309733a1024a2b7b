/*
 * Logs debug and error messages under a "TRuntime."-prefixed tag, only when that tag is loggable
 * at the matching level.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class LogUtil {

    public static void debug(String tag, String format, Object arg) {
        String builtTag = buildTag(tag);
        // Level 3 is Log.DEBUG; the message is only formatted when debug logging is on.
        if (Log.isLoggable(builtTag, 3)) {
            Log.d(builtTag, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Exception e) {
        String builtTag = buildTag(tag);
        // Level 6 is Log.ERROR.
        if (Log.isLoggable(builtTag, 6)) {
            Log.e(builtTag, message, e);
        }
    }

    public static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            // On older devices, tag must be <= 23 chars
            tag = "TRuntime." + tag;
            // "TRuntime.Scheduler" has 18 characters and is kept; anything over 23 is cut to its
            // first 23.
            if (tag.length() > 23) {
                tag = tag.substring(0, 23);
            }
        } else {
            tag = "TRuntime." + tag;
        }
        return tag;
    }
}
