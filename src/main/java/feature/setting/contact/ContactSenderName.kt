/*
 * A single predicate over a contact sender name.
 */
package feature.setting.contact

/**
 * The contact form's nickname rule: up to 20 characters, no line breaks or control characters.
 */
object ContactSenderName {
    /**
     * Length counts UTF-16 code units, so an emoji may count as two. An empty name passes.
     */
    fun matches(name: String): Boolean = name.length <= 20 && name.none { it.isISOControl() }
}
