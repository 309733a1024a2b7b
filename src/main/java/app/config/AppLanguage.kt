package app.config

/**
 * アプリ言語
 * value は toString() でも返す文字列（"ja" / "tw"）
 */
enum class AppLanguage(val value: String) {

    JA("ja"),
    /**
     * The stored value is "tw", not "zh-TW", so anything matching on value must use "tw".
     */
    ZH_TW("tw");

    fun isJa(): Boolean = this == JA
    fun isZhTw(): Boolean = this == ZH_TW

    /**
     * Returns value, so string templates and concatenation yield the short code.
     */
    override fun toString(): String = value
}
