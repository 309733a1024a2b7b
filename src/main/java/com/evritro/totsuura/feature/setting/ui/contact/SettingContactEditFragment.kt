/*
 * Hosts the contact edit form, bound through data binding to a fragment-scoped edit view model.
 * The view is created first. In onViewCreated, error observation starts with the view model's
 * back-press observer, and the activity-scoped navigation view model becomes its navigator. This
 * lets the form's view model drive the settings navigation that the activity shares.
 */
package com.evritro.totsuura.feature.setting.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.ContactFormBinding as FragmentSettingContactEditBinding
import feature.setting.contact.SettingContactEditViewModel
import uierrors.observeErrors
import app.setting.SettingNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingContactEditFragment : Fragment() {

    private val viewModel: SettingContactEditViewModel by viewModel()
    private val navigationViewModel: SettingNavigationViewModel by activityViewModel()

    var binding by autoCleared<FragmentSettingContactEditBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrors(this, viewModel.backPressedObserver)
        viewModel.navigator = navigationViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSettingContactEditBinding.inflate(inflater, container, false)
        // Lets bound LiveData update the layout only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        return binding.root
    }

}
