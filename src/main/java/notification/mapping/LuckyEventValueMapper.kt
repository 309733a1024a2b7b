/*
 * Turns a lucky event into the string value that gets stored.
 */
package notification.mapping

import com.evritro.totsuura.model.calendar.event.LuckyEvent

internal object LuckyEventValueMapper : (LuckyEvent) -> String {
    override fun invoke(value: LuckyEvent): String {
        return value.value
    }
}
