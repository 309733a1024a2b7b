/*
 * Passes each purchase error into the view model's event channel and suspends until it is
 * received.
 */
package yd

class PurchaseErrorHandler(private val viewModel: PurchaseViewModel) {
    suspend fun handle(error: Throwable) {
        viewModel.events.send(error)
    }
}
