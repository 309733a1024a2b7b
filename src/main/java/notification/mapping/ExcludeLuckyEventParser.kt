/*
 * Parses one stored excluded lucky-event string through LuckyEvent.of, which may give null.
 */
package notification.mapping

import com.evritro.totsuura.model.calendar.event.LuckyEvent

internal object ExcludeLuckyEventParser : (String) -> LuckyEvent? {
    override fun invoke(value: String): LuckyEvent? {
        return LuckyEvent.of(value)
    }
}
