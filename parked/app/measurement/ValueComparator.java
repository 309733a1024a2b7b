/*
 * Orders objects in one of three ways chosen by kind. Kind 0 compares Longs numerically. Kind 1
 * compares the b() values that ai.c_2.g returns, and any other kind compares the a fields of
 * xj.f_2, both with nulls first.
 */
package app.measurement;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Passing an argument of the wrong type for the chosen kind fails with
                // ClassCastException.
                return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
            case 1:
                return DimensionUtils.compareNullable(ai.c_2.g((ug.e_2) first).b(), ai.c_2.g((ug.e_2) second).b());
            default:
                return DimensionUtils.compareNullable(((xj.f_2) first).a, ((xj.f_2) second).a);
        }
    }
}
