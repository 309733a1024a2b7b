/*
 * Enumerates three purchase states: none, verifying and purchased.
 */
package app.billing2

public enum class PurchaseState {
    NONE,
    VERIFYING,
    PURCHASED
}
