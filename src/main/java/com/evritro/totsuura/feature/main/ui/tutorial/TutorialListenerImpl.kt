/*
 * Turns tutorial taps into view model changes: next raises currentPage by one, and finish calls
 * startApp.
 */
package com.evritro.totsuura.feature.main.ui.tutorial

import app.tutorial.TutorialViewModel

class TutorialListenerImpl(
    val viewModel: TutorialViewModel,
) : TutorialController.TutorialListener {

    override fun onNext() {
        viewModel.currentPage.value += 1
    }

    override fun onFinish() {
        viewModel.startApp()
    }
}
