/*
 * Navigation action to the notification setting destination carrying a required Notification under
 * the key data. Unlike a nullable argument, a null notification is rejected in the constructor.
 * getArguments writes the value into a Bundle as Parcelable or Serializable according to the
 * Notification class, and equals, hashCode and toString depend only on that value and the action
 * id.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notification.Notification;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NotificationSettingDirections implements NavDirections {

    /**
     * Holds the data key with a non-null value once construction succeeds; the map is public, so
     * later edits can change that.
     */
    public final HashMap<String, Object> arguments;

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_notificationSetting;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        if (hashMap.containsKey("data")) {
            Notification notification = (Notification) hashMap.get("data");
            // With the constructor forbidding null, the null test here only matters if the public
            // map was edited afterwards.
            if (Parcelable.class.isAssignableFrom(Notification.class) || notification == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(notification));
            } else {
                if (!Serializable.class.isAssignableFrom(Notification.class)) {
                    // Thrown only when the Notification class implements neither interface, at the
                    // time the bundle is built.
                    throw new UnsupportedOperationException(Notification.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(notification));
            }
        }
        return bundle;
    }

    public final Notification getData() {
        return (Notification) this.arguments.get("data");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NotificationSettingDirections.class != obj.getClass()) {
            return false;
        }
        NotificationSettingDirections notificationSettingDirections = (NotificationSettingDirections) obj;
        if (this.arguments.containsKey("data") != notificationSettingDirections.arguments.containsKey("data")) {
            return false;
        }
        return getData() == null ? notificationSettingDirections.getData() == null : getData().equals(notificationSettingDirections.getData());
    }

    @Override
    public final int hashCode() {
        // Example: a notification whose hashCode is 1 gives (1 + 31) * 31 + actionId = 992 +
        // actionId.
        return (((getData() != null ? getData().hashCode() : 0) + 31) * 31) + R.id.action_global_notificationSetting;
    }

    @Override
    public final String toString() {
        return "ActionGlobalNotificationSetting(actionId=2131230793){data=" + getData() + "}";
    }

    public NotificationSettingDirections(Notification notification) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        // The check runs after the map is assigned but before the put, so a null argument throws
        // and no instance is returned.
        if (notification == null) {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("data", notification);
    }
}
