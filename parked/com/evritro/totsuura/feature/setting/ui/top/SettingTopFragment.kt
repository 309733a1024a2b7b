package com.evritro.totsuura.feature.setting.ui.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import com.evritro.totsuura.core.util.tool.FragmentResultLauncher
import com.evritro.totsuura.feature.setting.databinding.FragmentSettingTopBinding
import app.ui.ext.collectWhenStarted
import launcher.fragmentResultLauncher
import app.setting.SettingNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.setting.ProfileSettingDialogFactory
import settingtop.SettingTopViewModel

/**
 * Settings top screen; it opens the profile setting dialog whenever its view model emits an event.
 */
class SettingTopFragment : Fragment() {

    private var binding: FragmentSettingTopBinding by autoCleared()
    private val settingTopViewModel: SettingTopViewModel by viewModel()

    private val navigationViewModel: SettingNavigationViewModel by activityViewModel()

    /**
     * Built lazily from childFragmentManager and viewLifecycleOwner, so it must first be touched
     * after the view exists, as onViewCreated does.
     */
    private val profileSettingDialogLauncher: FragmentResultLauncher by readOnlyAutoCleared {
        fragmentResultLauncher(
            fragmentManager = childFragmentManager,
            factory = ProfileSettingDialogFactory(),
            owner = viewLifecycleOwner,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSettingTopBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, data-bound LiveData in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = settingTopViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shared with the activity, so navigation requests outlive this fragment and reach other
        // setting screens.
        settingTopViewModel.setNavigationViewModel(navigationViewModel)
        // Collection runs only while the view is started, so no dialog is launched when the screen
        // is hidden.
        settingTopViewModel.events.collectWhenStarted(viewLifecycleOwner) {
            profileSettingDialogLauncher.launch()
        }
    }
}
