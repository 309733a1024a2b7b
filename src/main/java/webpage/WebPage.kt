/*
 * A data class, so pages with the same url and kind compare equal; create fills in only the url.
 */
package webpage

import app.common.StringResolver

/**
 * A page the fortune tab opens in its web view: the url and the kind of page.
 */
data class WebPage(val url: String, val kind: String) {
    /** Builds the page for a link of the fortune top; the kind is left empty. */
    object UrlBuilder {
        fun create(resolver: StringResolver, url: String) = WebPage(url, "")
    }
}
