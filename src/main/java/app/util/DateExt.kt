package app.util

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The date of this instant in the device's time zone. */
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
