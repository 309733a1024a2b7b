/*
 * Posts a delete request; the conflated channel never suspends here, merging unread requests.
 */
package telririo

class HandleDeleteCalendarCoroutine(private val viewModel: SettingTelriRioViewModel) {
    suspend operator fun invoke() {
        viewModel.deleteRequests.send(Unit)
    }
}
