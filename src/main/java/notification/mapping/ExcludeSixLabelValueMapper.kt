/*
 * Turns an excluded six-label event into the string value that gets stored.
 */
package notification.mapping

import com.evritro.totsuura.model.calendar.event.SixLabelEvent

internal object ExcludeSixLabelValueMapper : (SixLabelEvent) -> String {
    override fun invoke(value: SixLabelEvent): String {
        return value.value
    }
}
