package notification.mapping

import com.evritro.totsuura.model.calendar.event.SixLabelEvent

/**
 * Returns null for an unrecognized value, so parseList drops that entry.
 */
internal object SixLabelEventParser : (String) -> SixLabelEvent? {
    override fun invoke(value: String): SixLabelEvent? {
        return SixLabelEvent.of(value)
    }
}
