package app.fortune.navigation

/**
 * ナビゲーション先を表す列挙型。
 */
enum class FortuneNavigationTarget {
    TOP, // トップ画面
    PURCHASE, // 購入画面
    /**
     * CONTENT is not matched in navigateToProduct, so product selections there are ignored.
     */
    CONTENT,
    WEB_VIEW; // WEBビュー表示

    companion object
}
