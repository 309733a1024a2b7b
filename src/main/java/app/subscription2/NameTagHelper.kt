/*
 * Converts an HTML template to display text: `<br>` tags become newlines and the name marker
 * becomes the given name with a suffix picked by the current app language.
 */
package app.subscription2

import app.common.LocaleResolver

import app.config.AppLanguage

import org.koin.core.component.KoinComponent

import org.koin.core.component.inject

/**
 * 名前タグのプレースホルダー置換ヘルパー
 */
object NameTagHelper : KoinComponent {

    private val localeResolver: LocaleResolver by inject()

    /** HTMLテンプレートの名前プレースホルダーを置換し、表示名に変換する */
    fun replaceNamePlaceholder(html: String?, replaceName: String): String {
        if (html == null) {
            return ""
        }
        val replaceNameWithHonorific = when (localeResolver.currentLanguage()) {
            AppLanguage.JA -> "${replaceName}さん"
            AppLanguage.ZH_TW -> "${replaceName}的"
        }
        // Four spacing variants of the marker are replaced; for example, with JA and name A,
        // "Hi<br><!-- name -->" becomes "Hi", a newline, then "Aさん".
        return html.replace("<br>", "\n")
            .replace("<!--name-->", replaceNameWithHonorific)
            .replace("<!--name -->", replaceNameWithHonorific)
            .replace("<!-- name -->", replaceNameWithHonorific)
            .replace("<!-- name-->", replaceNameWithHonorific)
    }
}
