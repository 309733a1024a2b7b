/*
 * Shows the contact screen of settings. It inflates a data-bound layout whose item is the screen's
 * view model, and passes the activity-scoped navigation view model to that view model. It then
 * turns two of the view model's event streams into activity launches. Review events start the
 * intent held by the injected repository, and official-site events open the emitted URL in a view
 * intent.
 */
package com.evritro.totsuura.feature.setting.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.ModelSettingsBinding as FragmentSettingContactTopBinding
import app.ui.ext.collectWhenStarted
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ContactRepository
import feature.setting.contact.SettingContactTopViewModel
import app.setting.SettingNavigationViewModel
import uierrors.observeErrors

class SettingContactTopFragment : Fragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and later code may read it but earlier code must
     * not.
     */
    private var binding by autoCleared<FragmentSettingContactTopBinding>()
    private val viewModel by viewModel<SettingContactTopViewModel>()
    /**
     * Koin scopes this to the host activity, so other fragments of the same activity get this same
     * instance.
     */
    private val navigationViewModel by activityViewModel<SettingNavigationViewModel>()
    private val repository by inject<ContactRepository>()

    // ---------------------------------------------------------------------------------------------
    // ライフサイクル

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate<FragmentSettingContactTopBinding>(
            inflater,
            R.layout.fragment_setting_contact_top,
            container,
            false
        )
        // Lets the binding observe LiveData used in the layout for as long as this view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrors(viewModel.backPressedObserver)

        // コンタクトViewで、設定ビューのViewModelを参照する
        viewModel.setup(navigationViewModel)

        viewModel.reviewEvents.collectWhenStarted(viewLifecycleOwner) { url ->
            val intent = repository.intent
            startActivity(intent)
        }

        viewModel.officialSiteEvents.collectWhenStarted(viewLifecycleOwner) { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }
}
