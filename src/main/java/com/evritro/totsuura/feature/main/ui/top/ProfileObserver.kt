/*
 * Observer for the profile value: a non-null profile selects the SUBS tab, while null leaves the
 * current tab as it is.
 */
package com.evritro.totsuura.feature.main.ui.top

import com.evritro.totsuura.model.profile.Profile
import app.main.top.MainTab

internal class ProfileObserver(
    private val activity: TopActivity,
) : (Profile?) -> Unit {
    override fun invoke(profile: Profile?) {
        activity.viewModel.also {
            // プロフィールが届いたらSUBSタブに切り替える
            if (profile != null) {
                it.selectedTab.value = MainTab.SUBS
            }
        }
    }
}
