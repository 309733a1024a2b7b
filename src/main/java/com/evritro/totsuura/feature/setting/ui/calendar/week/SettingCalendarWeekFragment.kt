/*
 * Shows the calendar week setting screen by binding RepeatSettingsViewModel to the inflated
 * layout, so the layout's own bindings draw and update the content. The fragment only subscribes
 * to the view model's errors once the view exists.
 */
package com.evritro.totsuura.feature.setting.ui.calendar.week

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.setting.repeat.RepeatSettingsViewModel
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.RepeatSettingsBindingBase as FragmentSettingCalendarWeekBinding
import uierrors.observeErrors
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * カレンダーの週設定画面。
 *
 * 画面表示は、ViewModel をバインディングにバインドすることで行う。
 *
 * ViewModel のエラーを監視しエラー表示する。
 */
class SettingCalendarWeekFragment : Fragment() {
    private var binding by autoCleared<FragmentSettingCalendarWeekBinding>()
    private val viewModel by viewModel<RepeatSettingsViewModel>()

    /**
     * Runs after onCreateView, so the binding and view lifecycle are ready when error observing
     * starts.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        /*
         * ViewModel で発生したエラーを監視し、表示する。
         */
        observeErrors(viewModel.errors)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binding 初期化・ViewModel のバインド
        binding = FragmentSettingCalendarWeekBinding.inflate(inflater, container, false)
        // Using the view lifecycle owner lets bound values stop updating when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // バインディングのルートビューを返す
        return binding.root
    }
}
