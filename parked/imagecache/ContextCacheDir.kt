/*
 * Supplies the image cache directory for the held Context on each call.
 */
package imagecache

import android.content.Context
import imageutil.ImageUtils
import java.io.File

class ContextCacheDir(val context: Context) : () -> File {
    override fun invoke(): File = ImageUtils.cacheDir(context)
}
