/*
 * Supplies fortune content URLs from string resources through a Koin-injected resolver, falling
 * back to a fixed base URL when a resource is empty.
 */
package app.config

import android.net.Uri
import app.common.StringResolver
import com.evritro.totsuura.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ApiConfig : KoinComponent {

    val apiService: StringResolver by inject()

    /**
     * Evaluated once when the object initializes; it is empty if the URL has no host.
     */
    val apiHost: String = Uri.parse("https://content.example/fortune/").host ?: ""

    /** url_mynumber のURL（既定値付き） */
    fun getMyNumberUrl(): String = apiService.getString(R.string.url_mynumber).ifEmpty { "https://content.example/fortune/" }

    /** url_tensei のURL（既定値付き） */
    fun getTenseiUrl(): String = apiService.getString(R.string.url_tensei).ifEmpty { "https://content.example/fortune/" }
}
