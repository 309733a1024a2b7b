/*
 * getId may return null, and markShown takes no id argument.
 */
package settings

/**
 * The id of the last entry campaign whose mark was raised.
 */
interface AppConfig {
    fun getId(): String?

    /** Stores the present campaign's id as shown. */
    fun markShown()
}
