/*
 * Holds one ConsentState per consent type and converts it to and from a compact string. fromString
 * and toString are the two halves of that format, and setFromCode maps numeric source codes to
 * states.
 */
package app.measurement;

import java.util.EnumMap;

public final class ConsentSettings {
    public final EnumMap<ConsentValues.ConsentType, ConsentState> states = new EnumMap<>(ConsentValues.ConsentType.class);

    public ConsentSettings(EnumMap<ConsentValues.ConsentType, ConsentState> enumMap) {
        this.states.putAll(enumMap);
    }

    // Encoded as '1' followed by one state code per consent type.
    public static ConsentSettings fromString(String encoded) {
        EnumMap enumMap = new EnumMap(ConsentValues.ConsentType.class);
        // A string that is too short for every type, or that lacks the leading '1', yields empty
        // settings. Extra trailing characters are ignored.
        if (encoded.length() < ConsentValues.ConsentType.values().length + 1 || encoded.charAt(0) != '1') {
            return new ConsentSettings();
        }
        int i = 1;
        for (ConsentValues.ConsentType type : ConsentValues.ConsentType.values()) {
            int next = i + 1;
            char charAt = encoded.charAt(i);
            ConsentState consentState;
            ConsentState[] values = ConsentState.values();
            int length = values.length;
            int index = 0;
            // This is a linear search over ConsentState codes. A character that matches no state
            // leaves that type UNSET instead of failing.
            while (true) {
                if (index >= length) {
                    consentState = ConsentState.UNSET;
                    break;
                }
                consentState = values[index];
                if (consentState.code == charAt) {
                    break;
                }
                index++;
            }
            enumMap.put(type, consentState);
            i = next;
        }
        return new ConsentSettings(enumMap);
    }

    public final void setFromCode(ConsentValues.ConsentType type, int code) {
        ConsentState consentState;
        // Both -20 and 0 map to API. Any code not listed, for example 10, stores UNSET, so unknown
        // sources still overwrite the previous entry.
        if (code == -30) {
            consentState = ConsentState.TCF;
        } else if (code == -20 || code == 0) {
            consentState = ConsentState.API;
        } else if (code == -10) {
            consentState = ConsentState.MANIFEST;
        } else if (code == 30) {
            consentState = ConsentState.INITIALIZATION;
        } else {
            consentState = ConsentState.UNSET;
        }
        this.states.put(type, consentState);
    }

    public final void set(ConsentValues.ConsentType type, ConsentState consentState) {
        this.states.put(type, consentState);
    }

    public ConsentSettings() {
    }

    @Override
    public final String toString() {
        // The output always has exactly one character per type after the '1'. Types missing from
        // the map are written as UNSET, so the length check in fromString always passes for this
        // output.
        StringBuilder sb = new StringBuilder("1");
        for (ConsentValues.ConsentType type : ConsentValues.ConsentType.values()) {
            ConsentState consentState = this.states.get(type);
            if (consentState == null) {
                consentState = ConsentState.UNSET;
            }
            sb.append(consentState.code);
        }
        return sb.toString();
    }
}
