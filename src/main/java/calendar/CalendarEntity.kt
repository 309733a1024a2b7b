/*
 * Plain value record of a calendar with its identity, display and permission fields.
 */
package calendar

data class CalendarEntity(
    val id: Long,
    val account: String,
    val name: String,
    val color: Int,
    val visible: Boolean,
    val readOnly: Boolean,
        // 기본 캘린더 여부
    val isAppDefault: Boolean,
)
