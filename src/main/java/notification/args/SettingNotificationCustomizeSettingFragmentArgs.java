/*
 * Holds the navigation argument "data", a Notification, and rebuilds it from a Bundle. fromBundle
 * sets the class loader, requires the key and requires Notification to be Parcelable or
 * Serializable, then stores the value in the map. getData, equals, hashCode and toString all read
 * that one map entry.
 */
package notification.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.evritro.totsuura.model.notification.Notification;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SettingNotificationCustomizeSettingFragmentArgs implements NavArgs {
    /**
     * Only fromBundle puts anything in this map, and the only key it puts is "data".
     */
    public final HashMap arguments = new HashMap();

    public static SettingNotificationCustomizeSettingFragmentArgs fromBundle(Bundle bundle) {
        SettingNotificationCustomizeSettingFragmentArgs args = new SettingNotificationCustomizeSettingFragmentArgs();
        // Without this class loader the Bundle may fail to find the Notification class when it
        // unmarshals the value.
        bundle.setClassLoader(SettingNotificationCustomizeSettingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // This type check runs on every call, before the value is read.
            if (!Parcelable.class.isAssignableFrom(Notification.class) && !Serializable.class.isAssignableFrom(Notification.class)) {
                throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A stored null is accepted; only an absent key reaches the throw below.
            args.arguments.put("data", (Notification) bundle.get("data"));
            return args;
        }
        throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }

    public final Notification getData() {
        return (Notification) this.arguments.get("data");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingNotificationCustomizeSettingFragmentArgs that = (SettingNotificationCustomizeSettingFragmentArgs) obj;
        // Key presence is compared first, so an instance from fromBundle that holds null differs
        // from a bare new instance.
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() == null ? that.getData() == null : getData().equals(that.getData())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null data gives 31 + 0, so equal objects still share a hash.
        return 31 + (getData() != null ? getData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SettingNotificationCustomizeSettingFragmentArgs{data=" + getData() + "}";
    }
}
