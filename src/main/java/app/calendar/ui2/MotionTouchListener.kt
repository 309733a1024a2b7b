/*
 * Touch listener that records in a shared BooleanRef whether a touch is in progress. On release or
 * cancel it fires the click listener, but only when the MotionLayout has reached its end state.
 */
package app.calendar.ui2

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.evritro.totsuura.R
import kotlin.jvm.internal.Ref

class MotionTouchListener(
    private val touchedState: Ref.BooleanRef,
    private val listener: View.OnClickListener
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The view must be a MotionLayout; any other view, or null, makes the cast throw.
                val likeButton: MotionLayout = view as MotionLayout
                if (likeButton.currentState == R.id.end) {
                    listener.onClick(likeButton)
                }
                touchedState.element = false
            }
            else -> {
                touchedState.element = true
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false
    }
}
