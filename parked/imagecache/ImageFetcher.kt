/*
 * Suspending fetch of a DrawableWrapper; its factory makes a BitmapFetcher from a key and options.
 */
package imagecache

import app.key.ResourceKey
import request.ImageOptions

interface ImageFetcher {
    suspend fun fetch(): DrawableWrapper

    interface Factory {
        fun create(key: ResourceKey, options: ImageOptions): BitmapFetcher
    }
}
