/*
 * Keys a URI by its string form, adding the night-mode bits to the key for Android resource URIs.
 */
package image.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import b3.j_2

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: j_2): String {
        // Include the current night mode in the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Masking keeps only the night-mode bits, so other uiMode changes leave the key
            // unchanged.
            val uiMode = options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$uiMode"
        } else {
            data.toString()
        }
    }
}
