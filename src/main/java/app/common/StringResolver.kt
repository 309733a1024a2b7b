/*
 * Reads string resources through the given context; the profile variant formats
 * R.string.of_profile with the supplied arguments.
 */
package app.common

import android.content.Context

import com.evritro.totsuura.R

class StringResolver(private val context: Context) {
    fun getString(resId: Int): String = context.resources.getString(resId)
    fun getFormattedProfileString(vararg args: Any?): String = context.resources.getString(R.string.of_profile, *args)
}
