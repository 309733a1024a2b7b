/*
 * Shows a colored snackbar for a view, reusing the one last shown from that view while it is still
 * current. After show() the snackbar is stored in the view's R.id.tag_snackbar tag, which is how a
 * later call finds it. Otherwise a parent is found by walking up the hierarchy, and a new snackbar
 * is built, styled and shown. showErrorSnackbar fixes the colors to the error and white resources.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.evritro.totsuura.R

object SnackbarUtils {
    @SuppressLint("WrongConstant")
    fun showSnackbar(
        view: View,
        message: String,
        backgroundColor: Int,
        textColor: Int,
    ) {
        // The tag holds the last snackbar this method showed from the same view, or nothing.
        val snackbarExisting = view.getTag(R.id.tag_snackbar) as? Snackbar
        if (snackbarExisting != null) {
            // Reuse the snackbar that is currently shown by only replacing its text.
            // isShown asks the snackbar manager, under its lock, whether this one is current.
            val isCurrent = snackbarExisting.isShown
            if (isCurrent) {
                ((snackbarExisting.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.text = message
                return
            }
        }

        // Walks up to the first CoordinatorLayout or the content FrameLayout; any other
        // FrameLayout is kept as a fallback while the walk goes on, so the highest one seen wins
        // when neither stop is found.
        var parent: ViewGroup? = null
        var tempView: View? = view

        while (tempView != null) {
            if (tempView is CoordinatorLayout) {
                parent = tempView
                break
            } else if (tempView is FrameLayout) {
                if (tempView.id == android.R.id.content) {
                    parent = tempView
                    break
                } else {
                    parent = tempView
                }
            }
            tempView = tempView.parent as? View
        }

        // Throws when the chain holds no CoordinatorLayout and no FrameLayout.
        parent ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        // The mtrl or design layout is chosen by Snackbar.make from the theme's snackbar styles.
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view as ViewGroup
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.text = message
        // The duration is LENGTH_SHORT (-1), set before the snackbar is shown.
        snackbar.duration = Snackbar.LENGTH_SHORT
        
        // Tapping the snackbar dismisses it (DISMISS_EVENT_MANUAL), with a 500 ms lockout against
        // repeated taps.
        snackbarView.setOnClickListener {
            it.isEnabled = false
            it.handler?.postDelayed(SnackbarButtonEnableRunnable(it), 500)
            snackbar.dismiss()
        }
        
        snackbarView.setBackgroundColor(backgroundColor)
        val textView: TextView? = snackbarView.findViewById(R.id.snackbar_text)
        textView?.setTextColor(textColor)
        // No line limit, so long messages wrap fully.
        textView?.maxLines = Integer.MAX_VALUE
        // The listener returns the insets untouched, so the snackbar view itself applies no inset
        // padding.
        snackbarView.setOnApplyWindowInsetsListener { v, insets -> insets }
        snackbar.isGestureInsetBottomIgnored = true
        snackbar.show()

        // Stored after show() so the next call from this view can find it and replace only its
        // text.
        view.setTag(R.id.tag_snackbar, snackbar)
    }

    private class SnackbarButtonEnableRunnable(
        private val v: View,
    ) : Runnable {
        override fun run() {
            v.isEnabled = true
        }
    }

    /**
     * Takes the same path as showSnackbar, with the error and white color resources of the view's
     * context.
     */
    fun showErrorSnackbar(
        view: View,
        message: String,
    ) = showSnackbar(
        view,
        message,
        ContextCompat.getColor(view.context, R.color.error),
        ContextCompat.getColor(view.context, R.color.white),
    )
}
