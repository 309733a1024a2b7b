package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A page the setting tab opens in its web view: the url and the toolbar title.
 */
data class WebViewArgs(val url: String, val title: String?) : NavArgs {
    companion object {
        /** The setting graph's web view arguments, as WebViewDirections puts them (navArgs reads them here). */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebViewArgs(requireNotNull(bundle.getString("url")), bundle.getString("title"))
    }
}
