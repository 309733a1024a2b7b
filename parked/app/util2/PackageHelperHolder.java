/*
 * Lazily builds one shared PackageHelper under the holder's lock, so concurrent first calls create
 * it only once.
 */
package app.util2;

import android.content.Context;

public final class PackageHelperHolder {
  public static final PackageHelperHolder instance =  new PackageHelperHolder();

  public PackageHelper packageHelper = null;

  public static PackageHelper getPackageHelper(Context context) {
    synchronized (instance) {
      if (instance.packageHelper == null) {
        // Keeps the application context when one exists; later calls ignore their argument.
        if (context.getApplicationContext() != null) {
          context = context.getApplicationContext();
        }

        instance.packageHelper = new PackageHelper(context);
      }

      return instance.packageHelper;
    }
  }
}
