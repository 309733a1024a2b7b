package app.calendar.ui2

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.c_2
import com.evritro.totsuura.R
import kotlin.jvm.internal.Ref

/**
 * Forwards a click when the layout reaches the end state, unless the shared flag is set.
 */
class MotionTransitionListener(
    @JvmField val gate: Ref.BooleanRef,
    @JvmField val clickListener: View.OnClickListener
) : c_2() {
    /**
     * Other states are ignored; the click fires only on reaching R.id.end.
     */
    override fun a(stateId: Int, layout: MotionLayout) {
        // A set gate means the touch path already handled this gesture, so the click is not
        // repeated.
        if (stateId == R.id.end && !gate.element) {
            clickListener.onClick(layout)
        }
    }
}
