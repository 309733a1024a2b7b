package app.setting

/**
 * Each entry name must equal a destination label in the navigation graph, because the destination
 * listener matches on label text; renaming either side breaks the match.
 */
enum class SettingDestination {
    /** 設定画面トップ */
    TOP,
    /** お知らせ一覧 */
    NOTICE_LIST,
    /** アプリ情報 */
    ABOUT_APP,
    /** ポリシー */
    POLICY,
    /** お問い合わせトップ */
    CONTACT_TOP,
    /** お問い合わせ編集 */
    CONTACT_EDIT,
    /** お問い合わせ送信 */
    CONTACT_SEND,
    /** お問い合わせ完了 */
    CONTACT_COMPLETED,
    /** カレンダーカスタマイズ */
    CALENDAR_CUSTOMIZE,
    /** カレンダー設定 */
    CALENDAR_SETTING,
    /** カレンダー週別 */
    CALENDAR_WEEK,
    /** 通知一覧 */
    NOTIFICATION_LIST,
    /** 通知設定 */
    NOTIFICATION_SETTING,
    /** 通知設定カスタマイズ */
    NOTIFICATION_CUSTOMIZE_SETTING,
    /** WebView */
    WEB_VIEW;

    companion object
}
