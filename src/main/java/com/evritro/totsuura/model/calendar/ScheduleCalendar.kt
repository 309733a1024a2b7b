/*
 * Serializable calendar record with id, name, and visible, read-only and app-default flags.
 */
package com.evritro.totsuura.model.calendar

import java.io.Serializable

data class ScheduleCalendar(
    val id: Long,
    val name: String,
    val visible: Boolean,
    val readOnly: Boolean,
    val isAppDefault: Boolean,
) : Serializable
