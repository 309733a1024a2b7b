/*
 * Shows the notification setting screen backed by a NotificationSettingViewModel. onCreateView
 * inflates the data-binding layout and gives it the view model and the view's lifecycle owner.
 * onViewCreated then observes the view model's errors and starts initialization with the data
 * passed in navigation arguments. It also collects the exception and date flows into collectors
 * built around this fragment.
 */
package com.evritro.totsuura.feature.setting.ui.notification.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.NotificationDetailBinding as FragmentSettingNotificationSettingBinding
import app.ui.models.ErrorViewModel
import dates.DateCollector
import uierrors.observeErrors
import exceptions.ExceptionCollector
import app.ui.ext.collectWhenStarted
import kotlinx.coroutines.launch
import app.notification.ui.NotificationArgs
import app.notification.ui.NotificationSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingNotificationSettingFragment : Fragment() {
    private var binding by autoCleared<FragmentSettingNotificationSettingBinding>()
    private val viewModel: NotificationSettingViewModel by viewModel()
    private val sharedViewModel: ErrorViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val navArgs: NotificationArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrors(viewModel.errors)
        val data = navArgs.data
        // The launch runs on the view model's scope, so it is not cancelled when the view is
        // destroyed, and each onViewCreated, including after view recreation, starts initialize
        // again.
        viewModel.viewModelScope.launch {
            viewModel.initialize(viewModel, data)
        }
        // Both flows are collected against viewLifecycleOwner rather than the fragment, so
        // collection is tied to the view's lifecycle.
        viewModel.exceptionFlow.collectWhenStarted(viewLifecycleOwner, ExceptionCollector(this))
        viewModel.dateFlow.collectWhenStarted(viewLifecycleOwner, DateCollector(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting_notification_setting,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed and the views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
