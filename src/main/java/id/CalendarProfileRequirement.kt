/*
 * Which profile the calendar still needs, or whether loading failed.
 */
package id

enum class CalendarProfileRequirement {
    NONE,
    REQUIRE_MY_PROFILE,
    REQUIRE_PARTNER_PROFILE,
    ERROR;

    val isNone: Boolean
        get() = this == NONE
    val isError: Boolean
        get() = this == ERROR
}
