@file:JvmName("DimensionUtils")

package app.ui.ext

import android.content.res.Resources

/**
 * dp to px at the system display density, truncated. (The parked twin is
 * app.measurement.DimensionUtils.dpToPx, in a merged class that waits.)
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
