/*
 * Navigation action to the contact-send destination carrying one ContactsMessage under the key
 * message. getArguments copies it into a Bundle, choosing Parcelable or Serializable storage from
 * the class's type; equals, hashCode and toString depend only on that value and the action id. A
 * null message is accepted.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.contacts.ContactsMessage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ContactSendDirections implements NavDirections {

    /**
     * The constructor always puts the message key, even when its value is null.
     */
    public final HashMap<String, Object> arguments;

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_contactSend;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        if (hashMap.containsKey("message")) {
            ContactsMessage contactsMessage = (ContactsMessage) hashMap.get("message");
            // The check is on the class, not the instance, and a null value also takes this
            // branch: casting null never fails, so putParcelable simply stores null.
            if (Parcelable.class.isAssignableFrom(ContactsMessage.class) || contactsMessage == null) {
                bundle.putParcelable("message", (Parcelable) Parcelable.class.cast(contactsMessage));
            } else {
                // Reached only for a non-null message whose class is not Parcelable; a class that
                // is neither throws at bundle time, not at construction.
                if (!Serializable.class.isAssignableFrom(ContactsMessage.class)) {
                    throw new UnsupportedOperationException(ContactsMessage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("message", (Serializable) Serializable.class.cast(contactsMessage));
            }
        }
        return bundle;
    }

    public final ContactsMessage getMessage() {
        return (ContactsMessage) this.arguments.get("message");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ContactSendDirections.class != obj.getClass()) {
            return false;
        }
        ContactSendDirections contactSendDirections = (ContactSendDirections) obj;
        if (this.arguments.containsKey("message") != contactSendDirections.arguments.containsKey("message")) {
            return false;
        }
        // Null-safe comparison, so two null messages compare equal.
        return getMessage() == null ? contactSendDirections.getMessage() == null : getMessage().equals(contactSendDirections.getMessage());
    }

    @Override
    public final int hashCode() {
        // Example: a null message gives (0 + 31) * 31 + actionId = 961 + actionId.
        return (((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31) + R.id.action_global_contactSend;
    }

    @Override
    public final String toString() {
        return "ActionGlobalContactSend(actionId=2131230788){message=" + getMessage() + "}";
    }

    public ContactSendDirections(ContactsMessage contactsMessage) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        hashMap.put("message", contactsMessage);
    }
}
