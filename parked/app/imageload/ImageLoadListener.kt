/*
 * Callbacks that start an image request, report progress, and deliver the resulting bitmap with
 * extras.
 */
package app.imageload

import android.graphics.Bitmap

interface ImageLoadListener {

    fun startLoad(request: ImageCache.ImageRequest): ImageCache.ImageResult

    fun onProgress(progress: Int)

    fun onLoaded(request: ImageCache.ImageRequest, bitmap: Bitmap, extras: Map<String, Any>)
}
