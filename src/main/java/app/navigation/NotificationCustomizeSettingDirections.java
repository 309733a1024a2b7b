/*
 * Navigation action to the notification customize setting destination with one Notification
 * argument stored under data, which may be null. getArguments writes it into a Bundle as
 * Parcelable or Serializable according to the Notification class. equals, hashCode and toString
 * consider only that argument and the action id.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notification.Notification;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NotificationCustomizeSettingDirections implements NavDirections {

    /**
     * Filled by the constructor with the data key, even when the notification is null.
     */
    public final HashMap<String, Object> arguments;

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_notificationCustomizeSetting;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        if (hashMap.containsKey("data")) {
            Notification notification = (Notification) hashMap.get("data");
            // Branch choice depends on the Notification class rather than the runtime value; a
            // null value is put as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(Notification.class) || notification == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(notification));
            } else {
                // A non-null value whose class is neither Parcelable nor Serializable fails here
                // with UnsupportedOperationException.
                if (!Serializable.class.isAssignableFrom(Notification.class)) {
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
        if (obj == null || NotificationCustomizeSettingDirections.class != obj.getClass()) {
            return false;
        }
        NotificationCustomizeSettingDirections notificationCustomizeSettingDirections = (NotificationCustomizeSettingDirections) obj;
        // Presence of the data key must match before the values are compared; two nulls then count
        // as equal.
        if (this.arguments.containsKey("data") != notificationCustomizeSettingDirections.arguments.containsKey("data")) {
            return false;
        }
        return getData() == null ? notificationCustomizeSettingDirections.getData() == null : getData().equals(notificationCustomizeSettingDirections.getData());
    }

    @Override
    public final int hashCode() {
        // Example: a null notification gives (0 + 31) * 31 + actionId = 961 + actionId.
        return (((getData() != null ? getData().hashCode() : 0) + 31) * 31) + R.id.action_global_notificationCustomizeSetting;
    }

    @Override
    public final String toString() {
        return "ActionGlobalNotificationCustomizeSetting(actionId=2131230791){data=" + getData() + "}";
    }

    public NotificationCustomizeSettingDirections(Notification notification) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        hashMap.put("data", notification);
    }
}
