/*
 * Navigation action to the notice list destination with one ImportantNotice argument, keyed
 * importantNotice, which may be null. getArguments puts it in a Bundle as Parcelable or
 * Serializable depending on the ImportantNotice class and throws if the class is neither. equals
 * and hashCode combine the presence and value of that argument with the action id.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notice.ImportantNotice;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NoticeListDirections implements NavDirections {

    /**
     * The constructor always puts the importantNotice key; because the map is public, callers can
     * still add or remove entries later.
     */
    public final HashMap<String, Object> arguments;

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_noticeList;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        if (hashMap.containsKey("importantNotice")) {
            ImportantNotice importantNotice = (ImportantNotice) hashMap.get("importantNotice");
            // A null notice always goes through putParcelable, whatever the class, because casting
            // null cannot fail.
            if (Parcelable.class.isAssignableFrom(ImportantNotice.class) || importantNotice == null) {
                bundle.putParcelable("importantNotice", (Parcelable) Parcelable.class.cast(importantNotice));
            } else {
                if (!Serializable.class.isAssignableFrom(ImportantNotice.class)) {
                    throw new UnsupportedOperationException(ImportantNotice.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                // The cast cannot fail here: the branch is only reached after the class is
                // confirmed to be Serializable.
                bundle.putSerializable("importantNotice", (Serializable) Serializable.class.cast(importantNotice));
            }
        }
        return bundle;
    }

    public final ImportantNotice getImportantNotice() {
        return (ImportantNotice) this.arguments.get("importantNotice");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NoticeListDirections.class != obj.getClass()) {
            return false;
        }
        NoticeListDirections noticeListDirections = (NoticeListDirections) obj;
        // Key presence is compared first, so an absent key and a key mapped to null are not
        // treated as equal.
        if (this.arguments.containsKey("importantNotice") != noticeListDirections.arguments.containsKey("importantNotice")) {
            return false;
        }
        return getImportantNotice() == null ? noticeListDirections.getImportantNotice() == null : getImportantNotice().equals(noticeListDirections.getImportantNotice());
    }

    @Override
    public final int hashCode() {
        // Example: a notice whose hashCode is 5 gives (5 + 31) * 31 + actionId = 1116 + actionId.
        return (((getImportantNotice() != null ? getImportantNotice().hashCode() : 0) + 31) * 31) + R.id.action_global_noticeList;
    }

    @Override
    public final String toString() {
        return "ActionGlobalNoticeList(actionId=2131230790){importantNotice=" + getImportantNotice() + "}";
    }

    public NoticeListDirections(ImportantNotice importantNotice) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        hashMap.put("importantNotice", importantNotice);
    }
}
