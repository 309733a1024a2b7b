/*
 * Lists five main tabs in declared order: calendar, fortune, SUBS, entry, setting.
 */
package app.main.top

enum class MainTab {
    CALENDAR,
    FORTUNE,
    SUBS,
    ENTRY,
    SETTING
}
