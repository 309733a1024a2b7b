/*
 * Calls fetchCalendars on the view model's schedule source and returns when that call returns.
 */
package telririo

class FetchCalendarsCoroutine(private val viewModel: SettingTelriRioViewModel) {
    suspend operator fun invoke() {
        viewModel.calendarRepository.fetchCalendars()
    }
}
