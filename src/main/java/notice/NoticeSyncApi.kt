/*
 * A single non-suspending call that takes no arguments and returns nothing.
 */
package notice

/** Records that the free-trial popup was shown. */
interface NoticeSyncApi {
    fun reload()
}
