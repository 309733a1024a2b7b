/*
 * Shows the contact send screen, taking the message from its navigation arguments and binding a
 * fragment-scoped send view model to the layout. In onViewCreated the message goes into the view
 * model's errorState, and the activity-scoped navigation view model becomes its navigator. Failure
 * events are collected against the view lifecycle and passed to an activity-scoped ErrorViewModel,
 * where other fragments of the same activity can reach them.
 */
package com.evritro.totsuura.feature.setting.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.ContactDetailBinding as FragmentSettingContactSendBinding
import contactui.SettingContactSendFragmentArgs
import feature.setting.contact.SettingContactSendViewModel
import uierrors.observeErrors
import app.setting.SettingNavigationViewModel
import app.ui.ext.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.models.ErrorViewModel

class SettingContactSendFragment : Fragment() {

    private val viewModel: SettingContactSendViewModel by viewModel()
    private val navigationViewModel: SettingNavigationViewModel by activityViewModel()
    private val sharedViewModel: ErrorViewModel by activityViewModel()
    private val args: SettingContactSendFragmentArgs by navArgs()

    var binding by autoCleared<FragmentSettingContactSendBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrors(this, viewModel.backPressedObserver)

        val message = args.message
        // This runs on every view creation, so a recreated view resets errorState to the
        // argument's message.
        viewModel.errorState.value = message
        viewModel.navigator = navigationViewModel

        viewModel.failureEvents.collectWhenStarted(viewLifecycleOwner) { sharedViewModel.set(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSettingContactSendBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

}
