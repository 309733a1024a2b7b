/*
 * Shows the policy settings screen bound to a PolicyViewModel. Once the view exists, it hands that
 * view model the SettingNavigationViewModel held at activity scope, so navigation requests from
 * the policy screen go to the instance the activity's other fragments share.
 */
package com.evritro.totsuura.feature.setting.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.ModelBindingBase as FragmentSettingPolicyBinding
import uierrors.observeErrors
import app.setting.SettingNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.policy.PolicyViewModel

class SettingPolicyFragment : Fragment() {
    private var binding by autoCleared<FragmentSettingPolicyBinding>()
    private val viewModel: PolicyViewModel by viewModel()
    /**
     * Scoped to the activity, so every fragment asking this way gets the same navigation instance.
     */
    private val navigationViewModel: SettingNavigationViewModel by viewModel(ownerProducer = {
        requireActivity()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrors(viewModel.errors)
        // This runs in onViewCreated, after onCreateView has bound the layout, so it is reassigned
        // each time the view is recreated.
        viewModel.navigationViewModel = navigationViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting_policy,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
