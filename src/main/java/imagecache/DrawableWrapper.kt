/*
 * Holds a bitmap drawable and a placeholder flag, with value equality on both.
 */
package imagecache

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableWrapper(drawable: BitmapDrawable, val isPlaceholder: Boolean) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is DrawableWrapper -> drawable == other.drawable && isPlaceholder == other.isPlaceholder
        else -> false
    }

    override fun hashCode(): Int {
        // The standard 31-multiplier combine keeps hashCode consistent with equals, which compares
        // the same two fields.
        var result = drawable.hashCode()
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }
}
