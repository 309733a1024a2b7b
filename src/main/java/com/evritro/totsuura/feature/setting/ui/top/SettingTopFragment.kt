/*
 * Shows the setting top screen by inflating a data-bound layout backed by an EntryViewModel, which
 * receives the activity-scoped navigation view model once the view exists. While the view is at
 * least started, each event the view model emits is handed to a dialog launcher, and the resulting
 * fragment is shown as a dialog. The launcher and the binding are tied to the view, so they are
 * rebuilt whenever the view is recreated.
 */
package com.evritro.totsuura.feature.setting.ui.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.binding2.ModelSettingBinding
import app.common.FragmentProvider
import com.evritro.totsuura.R
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evritro.totsuura.model.profile.ProfileType
import app.ui.ext.collectWhenStarted
import launcher.registerDialogLauncher
import app.setting.SettingNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.setting.ProfileSettingDialogFactory
import app.entry.EntryViewModel

class SettingTopFragment : Fragment() {

    private var binding: ModelSettingBinding by autoCleared()
    private val settingTopViewModel: EntryViewModel by viewModel()

    private val navigationViewModel: SettingNavigationViewModel by activityViewModel()

    /**
     * This reads viewLifecycleOwner, which exists only while the view does, so it must first be
     * touched after onCreateView, as the event collector below does. Its result callback is empty.
     */
    private val profileSettingDialogLauncher: FragmentProvider<ProfileType, *> by readOnlyAutoCleared {
        registerDialogLauncher(
            fragmentManager = childFragmentManager,
            codec = ProfileSettingDialogFactory(),
            lifecycleOwner = viewLifecycleOwner,
        ) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_top, container, false)
        // This lets the layout's observable bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = settingTopViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingTopViewModel.setNavigationViewModel(navigationViewModel)
        // Each event is turned by the factory into a fragment and shown untagged under the child
        // fragment manager, so the dialog belongs to this fragment.
        settingTopViewModel.events.collectWhenStarted(viewLifecycleOwner) {
            (profileSettingDialogLauncher.createFragment(it) as DialogFragment).show(childFragmentManager, null)
        }
    }
}
