/*
 * Sets up the tutorial pager screen. It binds the view model, fills the pager from the
 * controller's adapter and links a tab strip to the pager. View model flows then drive both the
 * current page and the exit to main.
 */
package com.evritro.totsuura.feature.main.ui.tutorial

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabsBaseBinding
import app.ui.ext.collectWhenStarted
import app.tutorial.TutorialPageChangeListener
import app.tutorial.TutorialViewModel

object TutorialBinder {

    @JvmStatic
    fun bind(
        binding: TabsBaseBinding,
        lifecycleOwner: LifecycleOwner,
        viewModel: TutorialViewModel,
        onNavigateToMain: () -> Unit,
    ) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner

        val listener = TutorialListenerImpl(viewModel)
        val controller = TutorialController(listener)
        // The controller reads no state, so this one build is the only request for the four page
        // models.
        controller.requestModelBuild()

        val adapter = controller.adapter
        binding.pager.adapter = adapter

        binding.pager.registerOnPageChangeCallback(TutorialPageChangeListener(viewModel))

        // The empty tab configurator leaves every tab unlabelled, with one tab for each adapter
        // page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
        ) { _, _ -> }.attach()

        // A tap on one of the first three pages raises currentPage by one, and this collector
        // moves the pager there with no smooth scroll, for example from page 0 to page 1.
        viewModel.currentPage.collectWhenStarted(lifecycleOwner) {
            binding.pager.setCurrentItem(it, false)
        }

        viewModel.eventsFlow.collectWhenStarted(lifecycleOwner) {
            // The only event, sent by startApp once the shown flag is stored, leaves the screen.
            onNavigateToMain()
        }
    }
}
