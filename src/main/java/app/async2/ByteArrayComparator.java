/*
 * Orders byte arrays by length first, then by the first differing byte compared as a signed value.
 */
package app.async2;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        byte[] firstBytes = (byte[]) first;
        byte[] secondBytes = (byte[]) second;

        if (firstBytes.length != secondBytes.length)
            return firstBytes.length - secondBytes.length;

        for (int i = 0; i < firstBytes.length; i++) {
            final byte firstByte = firstBytes[i];
            final byte secondByte = secondBytes[i];
            // Bytes are signed, so -128 sorts before 1; for {5,1} against {5,9} this returns 1-9 =
            // -8.
            if (firstByte != secondByte)
                return firstByte - secondByte;
        }
        return 0;
    }
}
