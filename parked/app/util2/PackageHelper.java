package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import b5.f_2;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Keeps the given context and forwards lookups to its package manager.
 */
public final class PackageHelper {

  public final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }

  /**
   * Returns the application info of a package.
   *
   * @param flags Flags passed to the package manager.
   * @param pkg The name of the package.
   * @return the package's ApplicationInfo
   */
  @ResultIgnorabilityUnspecified
  public final ApplicationInfo getApplicationInfo2(int flags, String pkg)
      throws PackageManager.NameNotFoundException {
    // Takes flags before the package name, the reverse of the package manager's own order.
    return context.getPackageManager().getApplicationInfo(pkg, flags);
  }

  /**
   * Returns the package info of a package.
   *
   * @param flags Flags passed to the package manager.
   * @param pkg The name of the package.
   * @return the package's PackageInfo
   */
  @ResultIgnorabilityUnspecified
  public final PackageInfo getPackageInfo2(int flags, String pkg)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(pkg, flags);
  }

  /**
   * Checks if the caller is an instant app, returns true if so.
   *
   * @return the caller is an instant app
   */
  public final boolean isCallerInstantApp() {
    // Calls from this process reuse the cached answer for its own application context.
    if ((Binder.getCallingUid() == android.os.Process.myUid())) {
      return BooleanConverters.isInstantApp(context);
    }
    // Other callers are only looked up where the platform check passes.
    if (f_2.a()) {
      String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // A calling uid without a name gives false.
      if (instantAppPackageName != null) {
        return context.getPackageManager().isInstantApp(instantAppPackageName);
      }
    }
    return false;
  }
}
