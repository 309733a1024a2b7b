package app.webview

/**
 * A page the setting tab opens in its web view: the url and the toolbar title.
 */
data class WebViewArgs(val url: String, val title: String?)
