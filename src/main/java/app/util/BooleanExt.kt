package app.util

/** A null Boolean counts as false. */
fun Boolean?.booleanValue(): Boolean = this == true
