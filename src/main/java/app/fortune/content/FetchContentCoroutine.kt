/*
 * Suspending extension that asks the view model's repository to fetch its calendars.
 */
package app.fortune.content

internal suspend fun FortuneContentViewModel.fetch() {
    repository.fetchCalendars()
}
