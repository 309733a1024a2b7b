package app.factory2

/**
 * Navigation event to the fortune web view: the page's url and its kind.
 */
data class WebViewArgs(val url: String, val kindValue: String)
