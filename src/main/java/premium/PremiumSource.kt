/*
 * A synchronous Boolean check with no flow, so a change is seen only on the next call.
 */
package premium

/** Whether the tutorial has been completed. */
interface PremiumSource {
    fun isPremium(): Boolean
}
