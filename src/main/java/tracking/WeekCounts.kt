/*
 * Plain mutable state with no synchronization, shared by whoever holds the instance. The size
 * fields are read and written directly, while month and focusedDay change only together through
 * update.
 */
package tracking

import java.time.LocalDate
import java.time.YearMonth

/**
 * Sizes that place the week panel below the month header (read by CalendarWeekViewBinding for the
 * panel's top margin), and the month and day the week panel last showed.
 * The month grid (MonthRecyclerView) also keeps here the divider size and the cell height it
 * computed for the last view height, shared by every month page.
 */
class WeekCounts {
    @JvmField var topInset: Int = 0
    @JvmField var headerHeight: Int = 0
    @JvmField var extraHeight: Int = 0
    /**
     * Starts at 1 until a divider size is computed.
     */
    var dividerSize: Int = 1
    /**
     * -1 means no view height has been seen yet, and since heights are never negative, the first
     * real one always differs.
     */
    var lastHeight: Int = -1
    var cellHeight: Int = 0

    var month: YearMonth? = null
        private set
    var focusedDay: LocalDate? = null
        private set

    /**
     * The setters are private, so this is the only way to change month and day, and they are
     * always replaced as a pair.
     */
    fun update(month: YearMonth, focusedDay: LocalDate) {
        this.month = month
        this.focusedDay = focusedDay
    }
}
