/*
 * Copies the billing side's busy flag into the view model's purchasing state.
 */
package yd

class PurchaseStateCollector(private val viewModel: PurchaseViewModel) {
    suspend fun emit(state: Boolean) {
        viewModel.purchasing.value = state
    }
}
