/*
 * Records the given important notice in the activity view model's alert repository with the flag
 * false.
 */
package com.evritro.totsuura.feature.main.ui.top

import com.evritro.totsuura.model.notice.ImportantNotice

internal class ImportantNoticeDismissAction(
    private val activity: TopActivity,
    private val notice: ImportantNotice,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.also {
            it.alertRepository.update(notice, false)
        }
    }
}
