/*
 * Holds the required navigation argument for the notice list screen. fromBundle reads it from a
 * Bundle under the key importantNotice and stores it in the arguments map. A Bundle without that
 * key throws an exception. The getter, equality, hash and string forms all read that same map
 * entry.
 */
package app.settings.notice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.evritro.totsuura.model.notice.ImportantNotice;

import java.io.Serializable;
import java.util.HashMap;

/**
 * お知らせ一覧画面に渡す引数を定義します。
 */
public final class SettingNoticeListFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only importantNotice is ever put, and its value can be null
     * if the Bundle held null under that key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SettingNoticeListFragmentArgs fromBundle(Bundle bundle) {
        SettingNoticeListFragmentArgs __result = new SettingNoticeListFragmentArgs();
        // The class loader must be set before reading, so that the Bundle can unmarshal a
        // Parcelable ImportantNotice.
        bundle.setClassLoader(SettingNoticeListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("importantNotice")) {
            // This checks the type itself, not the value. It fails only if ImportantNotice is
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(ImportantNotice.class)
                    && !Serializable.class.isAssignableFrom(ImportantNotice.class)) {
                throw new UnsupportedOperationException(
                        ImportantNotice.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
            final ImportantNotice importantNotice =
                    (ImportantNotice) bundle.get("importantNotice");
            __result.arguments.put("importantNotice", importantNotice);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"importantNotice\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ImportantNotice getImportantNotice() {
        return (ImportantNotice) arguments.get("importantNotice");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SettingNoticeListFragmentArgs that = (SettingNoticeListFragmentArgs) object;
        // An instance made by the no-argument constructor has no key at all, so it is unequal to
        // one that holds a null notice.
        if (arguments.containsKey("importantNotice")
                != that.arguments.containsKey("importantNotice")) {
            return false;
        }
        if (getImportantNotice() != null
                ? !getImportantNotice().equals(that.getImportantNotice())
                : that.getImportantNotice() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getImportantNotice() != null ? getImportantNotice().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SettingNoticeListFragmentArgs{"
                + "importantNotice="
                + getImportantNotice()
                + "}";
    }
}
