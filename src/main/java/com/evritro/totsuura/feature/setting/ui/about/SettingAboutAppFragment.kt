/*
 * Shows the settings about screen. onCreateView inflates the binding and attaches the view model
 * to it. onViewCreated then routes the view model's errors, navigation events and actions. Each
 * navigation event is handed back to the view model's navigate, after it has been given the
 * activity-scoped navigation view model. The only action, FinishActivity, closes the host
 * activity.
 */
package com.evritro.totsuura.feature.setting.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.ItemBindingBase as FragmentSettingAboutAppBinding
import app.ui.ContactRepository
import uierrors.observeErrors
import app.ui.ext.collectWhenStarted
import app.setting.SettingNavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.calendar.data.AppPrefs as AppPreferences
import settingabout.AboutViewAction
import app.about.AboutViewModel

class SettingAboutAppFragment : Fragment() {

    /**
     * This is assigned in onCreateView, which runs before onViewCreated.
     */
    private var binding by autoCleared<FragmentSettingAboutAppBinding>()
    private val viewModel by viewModel<AboutViewModel>()
    private val navigationViewModel by activityViewModel<SettingNavigationViewModel>()
    private val appService by inject<ContactRepository>()
    private val appPreferences by inject<AppPreferences>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeErrors(viewModel.errors)
        // This is set before navigation events are collected, so it is already in place when the
        // first event reaches navigate.
        viewModel.setNavigationViewModel(navigationViewModel)
        viewModel.navigationEvents.collectWhenStarted(
            lifecycleOwner = viewLifecycleOwner,
            action = { viewModel.navigate(it) }
        )

        viewModel.actions.collectWhenStarted(viewLifecycleOwner) { action ->
            when (action) {
                AboutViewAction.FinishActivity -> {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSettingAboutAppBinding.inflate(inflater, container, false)
        // Using the view's lifecycle rather than the fragment's means bound observers stop when
        // this view is destroyed, even if the fragment stays alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
