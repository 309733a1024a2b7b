/*
 * Pairs a MonthTemplate with a focused day and exposes the template's month directly.
 */
package com.evritro.totsuura.model.calendar.template

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

data class MonthTemplateDetail(val template: MonthTemplate, val focusedDay: LocalDate) : Serializable {
    val month: YearMonth = template.month
}
