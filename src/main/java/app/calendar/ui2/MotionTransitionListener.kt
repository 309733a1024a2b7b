package app.calendar.ui2

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import com.evritro.totsuura.R
import kotlin.jvm.internal.Ref

/**
 * Forwards a click when the layout reaches the end state, unless the shared flag is set.
 */
class MotionTransitionListener(
    @JvmField val gate: Ref.BooleanRef,
    @JvmField val clickListener: View.OnClickListener
) : TransitionAdapter() {
    /**
     * Other states are ignored; the click fires only on reaching R.id.end.
     */
    override fun onTransitionCompleted(layout: MotionLayout, stateId: Int) {
        // A set gate means the touch path already handled this gesture, so the click is not
        // repeated.
        if (stateId == R.id.end && !gate.element) {
            clickListener.onClick(layout)
        }
    }
}
