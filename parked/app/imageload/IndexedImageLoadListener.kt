/*
 * Mirrors the ImageLoadListener callbacks, except that onLoaded also passes an Int index alongside
 * the request, bitmap and extras.
 */
package app.imageload

import android.graphics.Bitmap

interface IndexedImageLoadListener {

    fun startLoad(request: ImageCache.ImageRequest): ImageCache.ImageResult

    fun onProgress(progress: Int)

    fun onLoaded(request: ImageCache.ImageRequest, bitmap: Bitmap, extras: Map<String, Any>, index: Int)
}
