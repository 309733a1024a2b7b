package app.analytics2

import com.adjust.sdk.AdjustEvent

// Adds nothing to the event
object EmptyEventAction: (AdjustEvent) -> Unit {
    /**
     * Leaves the event unchanged; resume passes it so no parameters are added before sending.
     */
    override fun invoke(event: AdjustEvent) { }
}
