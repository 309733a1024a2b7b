/*
 * Holds two lists of MonthTemplate, named months and weeks.
 */
package com.evritro.totsuura.model.calendar.template

import java.io.Serializable

data class CalendarTemplates(
    val months: List<MonthTemplate>,
    val weeks: List<MonthTemplate>,
) : Serializable
