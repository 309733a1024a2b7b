/*
 * Holds a date-keyed map of fortune lists, a saved date, and type, name and partner-birthday
 * strings.
 */
package app.calendar.data

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune

import java.time.LocalDate

interface FortuneStore {
    var fortunes: Map<LocalDate, List<CalendarFortune>>
    var savedDate: LocalDate?
    var type: String?
    var myName: String?
    var partnerName: String?
    var partnerBirthday: String?
}
