package webpage

/**
 * A page the fortune tab opens in its web view: the url and the kind of page.
 */
data class WebPage(val url: String, val kind: String)
