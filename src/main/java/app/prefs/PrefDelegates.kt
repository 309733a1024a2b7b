/*
 * Builds PrefDelegates by pairing a key and a default with a converter; intPref takes its default
 * before the key, unlike booleanPref.
 */
package app.prefs

fun intPref(defaultValue: Int, key: String) =
    PrefDelegate(key, defaultValue, IdentityConverter())

fun booleanPref(key: String, defaultValue: Boolean) =
    PrefDelegate(key, defaultValue, IdentityConverter())

/**
 * Holds longs and defaults to an empty list.
 */
fun stringListPref(key: String) =
    PrefDelegate(key, emptyList<Long>(), LongListConverter())

fun localDatePref(key: String) =
    PrefDelegate(key, null, LocalDateConverter())
fun stringPref(key: String) =
    PrefDelegate<String?, String?>(key, null, IdentityConverter())
