/*
 * Loads a Drawable into this ImageView by enqueuing a request on the context's Coil image loader,
 * with a circle-crop transformation and crossfade(100); enqueue returns before the image is set.
 */
package app.ui.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.imageLoader
import app.imageload.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation

fun ImageView.loadImage(drawable: Drawable) {
    context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                    .data(drawable)
                    .target(ImageViewTarget(this))
                    .crossfade(100)
                    .transformations(CircleCropTransformation())
                    .build()
    )
}
