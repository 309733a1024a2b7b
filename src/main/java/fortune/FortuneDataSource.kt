/*
 * Hides where the almanac comes from. Readers ask by an inclusive year range and get string values
 * per date.
 */
package fortune

import java.time.LocalDate

/**
 * The almanac source CalendarRepositoryImpl reads: for each date of the years [fromYear] through
 * [toYear], the stored values of that day's almanac events (lucky, six-day label, moon, season),
 * which the event enums read back with their `of`.
 */
interface FortuneDataSource {
    suspend fun getHolidays(fromYear: Int, toYear: Int): Map<LocalDate, List<String>>
}
