package app.calendar.data

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune

import java.time.LocalDate

/**
 * Holds calendar fortunes in memory, keyed by day; every property is settable.
 */
interface FortuneStore {
    var fortunes: Map<LocalDate, List<CalendarFortune>>
    var token: String?
    var displayName: String?
    var date: LocalDate?
    var selectedRegion: String?
    var defaultNote: String?
}
