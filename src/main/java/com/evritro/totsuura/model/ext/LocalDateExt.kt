package com.evritro.totsuura.model.ext

import java.time.LocalDate
import java.time.YearMonth

/**
 * 指定した LocalDate から YearMonth を生成する
 *
 * @return 対応する月のYearMonth
 */
fun LocalDate.toYearMonth(): YearMonth {
    // Drops the day, e.g. 2024-02-29 gives 2024-02.
    return YearMonth.of(this.year, this.monthValue)
}
