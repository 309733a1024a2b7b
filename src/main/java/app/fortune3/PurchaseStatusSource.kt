/*
 * Exposes purchase status as a StateFlow, which always holds a current Boolean.
 */
package app.fortune3

import kotlinx.coroutines.flow.StateFlow

interface PurchaseStatusSource {
    fun observeStatus(): StateFlow<Boolean>
}
