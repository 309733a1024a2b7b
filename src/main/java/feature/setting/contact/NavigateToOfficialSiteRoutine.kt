/*
 * Signals the top screen to open the official site, suspending until received.
 */
package feature.setting.contact

internal class NavigateToOfficialSiteRoutine(
    private val viewModel: SettingContactTopViewModel
) {
    suspend fun run() {
        viewModel.officialSiteChannel.send(Unit)
    }
}
