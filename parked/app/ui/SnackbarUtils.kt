package app.ui

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.g_2
import com.evritro.totsuura.R

object SnackbarUtils {
    @SuppressLint("WrongConstant")
    fun showSnackbar(
        view: View,
        message: String,
        backgroundColor: Int,
        textColor: Int,
    ) {
        // The tag stores the last snackbar shown from this view.
        val snackbarExisting = view.getTag(R.id.tag_snackbar) as? Snackbar
        if (snackbarExisting != null) {
            // Reuse the snackbar that is currently shown by only replacing its text.
            val manager = g_2.b()
            val callback = snackbarExisting.n
            // Checked under the manager's lock so the current snackbar cannot change between the
            // lookup and the text update.
            val isCurrent = synchronized(manager.a) {
                manager.c(callback)
            }
            // Only a snackbar still current is reused; otherwise a new one is built.
            if (isCurrent) {
                (snackbarExisting.c.getChildAt(0) as SnackbarContentLayout).messageView.text = message
                return
            }
        }

        var parent: ViewGroup? = null
        var tempView: View? = view
        val contentStyleAttrs = Snackbar.s

        // Walks up the tree. A CoordinatorLayout or the content frame stops the walk; any other
        // FrameLayout is kept as a fallback while the walk continues.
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

        // Throws when no FrameLayout or CoordinatorLayout lies above the view.
        parent ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        val snackbarLayoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val attributes: TypedArray = parent.context.obtainStyledAttributes(contentStyleAttrs)
        val backgroundOverlayColorAlpha: Int = attributes.getResourceId(0, -1)
        val animationMode: Int = attributes.getResourceId(1, -1)
        attributes.recycle()
        var snackbarLayout = snackbarLayoutInflater
        val bottomSheetBehavior: Int
        // The mtrl layout is used only when both styled attributes resolve; otherwise the design
        // layout is used.
        bottomSheetBehavior = if(backgroundOverlayColorAlpha != -1) {
            if (animationMode != -1) {
                R.layout.mtrl_layout_snackbar_include
            } else {
                R.layout.design_layout_snackbar_include
            }
        } else {
            R.layout.design_layout_snackbar_include
        }
        val contentViewCallback = snackbarLayout.inflate(bottomSheetBehavior, parent, false) as SnackbarContentLayout
        val snackbar = Snackbar(parent.context, parent, contentViewCallback, contentViewCallback)
        val snackbarView = snackbar.c
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.text = message
        // -1 is assigned to field e before the snackbar is shown.
        snackbar.e = -1
        
        // Tapping the snackbar calls b(3) on it, with a 500 ms lockout against repeated taps.
        snackbarView.setOnClickListener {
            it.isEnabled = false
            it.handler?.postDelayed(SnackbarButtonEnableRunnable(it), 500)
            snackbar.b(3)
        }
        
        snackbarView.setBackgroundColor(backgroundColor)
        val textView: TextView? = snackbarView.findViewById(R.id.snackbar_text)
        textView?.setTextColor(textColor)
        // No line limit, so long messages are shown in full.
        textView?.maxLines = Integer.MAX_VALUE
        // Insets are returned unchanged and the view adds no padding for them.
        snackbarView.setOnApplyWindowInsetsListener { v, insets -> insets }
        snackbar.f = true
        snackbar.h()

        // Stored so the next call can reuse this snackbar.
        view.setTag(R.id.tag_snackbar, snackbar)
    }

    private class SnackbarButtonEnableRunnable(
        private val v: View,
    ) : Runnable {
        override fun run() {
            v.isEnabled = true
        }
    }

    fun showErrorSnackbar(
        view: View,
        message: String,
    ) = showSnackbar(
        view,
        message,
        f0.a_2.c_2.a(view.context, R.color.error),
        f0.a_2.c_2.a(view.context, R.color.white),
    )
}
