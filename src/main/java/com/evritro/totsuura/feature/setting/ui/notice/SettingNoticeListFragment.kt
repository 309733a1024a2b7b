/*
 * Hosts the settings notice list: a RecyclerView backed by a notice-list controller whose data
 * comes from the view model's notices stream. The view model is set up with the activity-scoped
 * navigation view model and with the important notice from the navigation arguments. Its errors
 * are observed, and each message from its event stream is shown as a short toast.
 */
package com.evritro.totsuura.feature.setting.ui.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.binding2.RecyclerFragmentBinding as FragmentSettingNoticeListBinding
import app.ui.ext.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.setting.SettingNavigationViewModel
import app.settings.notice.SettingNoticeListFragmentArgs
import app.settings.notice.SettingNoticeListViewModel
import uierrors.observeErrors

/**
 * フラグメント
 */
class SettingNoticeListFragment : Fragment() {
    private var binding by autoCleared<FragmentSettingNoticeListBinding>()
    /**
     * Left public because NoticeListenerImpl calls onNoticeSelected and markUnreadAll on it.
     */
    val viewModel by viewModel<SettingNoticeListViewModel>()
    private val navigationViewModel by activityViewModel<SettingNavigationViewModel>()
    private val args by navArgs<SettingNoticeListFragmentArgs>()
    /**
     * The listener routes model clicks back into this fragment's view model.
     */
    private val controller by readOnlyAutoCleared {
        SettingNoticeListController(
            resources,
            NoticeListenerImpl(this),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate<FragmentSettingNoticeListBinding>(
            inflater,
            R.layout.fragment_setting_notice_list,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter is attached before any data arrives, and the list fills once the notices
        // stream emits.
        binding.recyclerView.adapter = controller.adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrors(viewModel.errors)

        // 重要なお知らせが渡されていれば、そのお知らせを選択する
        viewModel.setup(navigationViewModel, args.importantNotice)
        viewModel.notices.collectWhenStarted(viewLifecycleOwner) {
            // Each emission rebuilds the models, and an empty list shows only the empty-notice
            // message.
            controller.setData(it)
        }

        viewModel.events.collectWhenStarted(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
