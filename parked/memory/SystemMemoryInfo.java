/*
 * Reads the process Runtime and a system-wide ActivityManager.MemoryInfo snapshot, filled once by
 * the constructor.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;

import logging.Logger;

public final class SystemMemoryInfo {
    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    // Initialises the shared logger together with this class.
    static {
        Logger.getInstance();
    }

    public SystemMemoryInfo(Context context) {
        this.runtime = Runtime.getRuntime();
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }

}
