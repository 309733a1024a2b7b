/*
 * Serializable holiday event carrying only its title.
 */
package com.evritro.totsuura.model.calendar.event

import java.io.Serializable

data class HolidayEvent(
    val title: String
) : Serializable
