/*
 * Shows the screen that follows a finished contact request. The view is built through data
 * binding, with the fragment-scoped view model as its vm. That view model's back-press observer is
 * hooked to both the fragment lifecycle and the activity's back dispatcher. Once the view exists,
 * the activity-scoped navigation view model is handed over as navigator, so navigation requests
 * reach the settings navigation that all fragments of the activity share.
 */
package com.evritro.totsuura.feature.setting.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.ContactButtonBinding as FragmentSettingContactCompletedBinding
import feature.setting.contact.SettingContactCompletedViewModel
import app.setting.SettingNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingContactCompletedFragment : Fragment() {

    private val viewModel: SettingContactCompletedViewModel by viewModel()
    private val navigationViewModel: SettingNavigationViewModel by activityViewModel()

    var binding by autoCleared<FragmentSettingContactCompletedBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSettingContactCompletedBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // The observer is both a lifecycle observer and the back-press callback
        lifecycle.addObserver(viewModel.backPressedObserver)
        // Passing viewLifecycleOwner makes the dispatcher drop the callback when this view is
        // destroyed. The callback is added again on the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, viewModel.backPressedObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.navigator = navigationViewModel
    }

}
