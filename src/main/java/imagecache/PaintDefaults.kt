package imagecache

import android.graphics.Paint

object PaintDefaults {
    /**
     * One Paint is shared by all callers, so changing it changes it everywhere.
     */
    val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
