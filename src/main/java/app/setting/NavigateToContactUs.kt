/*
 * Sends the fixed global contact edit action into the view model's navigation channel; navigate
 * suspends for as long as send does.
 */
package app.setting

import androidx.navigation.ActionOnlyNavDirections
import com.evritro.totsuura.R

class NavigateToContactUs(
    private val viewModel: SettingNavigationViewModel
) {
    suspend fun navigate() {
        viewModel.navigationChannel.send(
            ActionOnlyNavDirections(
                R.id.action_global_contactEdit
            )
        )
    }
}
