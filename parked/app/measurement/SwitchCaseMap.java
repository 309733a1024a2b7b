/*
 * Builds two lookup arrays in a static initializer. Their lengths come from t_2.b(7) and t_2.b(5),
 * and slots 1 to 6 and 1 to 4 hold their own index.
 */
package app.measurement;

public final class SwitchCaseMap {
    public static final int[] statusOrdinals;
    public static final int[] typeOrdinals;

    static {
        // Slot 0 is never written and stays 0. Each store is wrapped in its own catch for
        // NoSuchFieldError, so one failing entry does not stop class initialization or the entries
        // after it.
        int[] statusArray = new int[androidx.datastore.preferences.protobuf.t_2.b(7).length];
        statusOrdinals = statusArray;
        try {
            statusArray[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusOrdinals[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusOrdinals[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusOrdinals[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusOrdinals[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusOrdinals[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        // The second array is filled the same way, with slots 1 to 4 holding their index and slot
        // 0 left at 0.
        int[] typeArray = new int[androidx.datastore.preferences.protobuf.t_2.b(5).length];
        typeOrdinals = typeArray;
        try {
            typeArray[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeOrdinals[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeOrdinals[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeOrdinals[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
