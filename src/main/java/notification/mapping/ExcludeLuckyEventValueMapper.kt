/*
 * Turns an excluded lucky event into the string value that gets stored.
 */
package notification.mapping

import com.evritro.totsuura.model.calendar.event.LuckyEvent

internal object ExcludeLuckyEventValueMapper : (LuckyEvent) -> String {
    override fun invoke(value: LuckyEvent): String {
        return value.value
    }
}
