/*
 * Shows the calendar setting list and relays the user's actions and the view model's events.
 * onCreateView inflates the binding, ties it to the view lifecycle and the screen view model, and
 * gives the controller's adapter to the recycler view. onViewCreated then collects the view
 * model's flows: calendar state is passed to the controller, error events go to the
 * activity-shared error model, delete requests open the delete sheet, and messages go to the
 * shared message model. Row actions return through SettingCalendarControllerCallbacks, which reads
 * the public viewModel field.
 */
package com.evritro.totsuura.feature.setting.ui.calendar.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import telririo.SettingTelriRioViewModel
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.binding2.RecyclerBinding2 as FragmentSettingTelriRioBinding
import uierrors.observeErrors
import app.ui.ext.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.models.ErrorViewModel
import app.ui.models.MessageViewModel
import app.ui.models.MessageSetCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.showDeleteCalendarSheet

/**
 * カレンダー設定画面。
 *
 * 設定項目はカスタムコントローラー（{@link SettingTelriRioController}）で表示する。
 */
class SettingTelriRioFragment : Fragment() {
    private var binding by autoCleared<FragmentSettingTelriRioBinding>()

    /** この画面の ViewModel。 */
    val viewModel by viewModel<SettingTelriRioViewModel>()

    /** カスタム RecyclerView コントローラー。 */
    private val controller by readOnlyAutoCleared {
        // The listener gets this fragment so that switch and delete actions can reach viewModel,
        // which is why that field is not private.
        SettingTelriRioController(
            resources = resources,
            listener = SettingCalendarControllerCallbacks(this),
        )
    }

    /** アクティビティと共有する ViewModel。 */
    private val calendarViewModel by activityViewModel<ErrorViewModel>()

    /** アクティビティと共有する ViewModel。 */
    @Suppress("unused")
    private val scheduleViewModel by activityViewModel<MessageViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // エラー共通処理
        observeErrors(viewModel.backPressedObserver)

        // カレンダー情報とエラーを収集して表示を更新
        viewModel.calendarState.collectWhenStarted(viewLifecycleOwner) { calendar ->
            controller.setData(calendar)
        }
        // Errors from this screen are passed to the activity-scoped ErrorViewModel, so the
        // activity side receives them as well.
        viewModel.errorEventsReceiver.collectWhenStarted(viewLifecycleOwner) {
            calendarViewModel.set(it)
        }

        // ===============================================
        // ViewModel からのイベントを処理
        // ===============================================
        viewModel.deleteRequestsReceiver.collectWhenStarted(viewLifecycleOwner) {
            // The delete row asks first, in the delete sheet.
            showDeleteCalendarSheet(this, it)
        }
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewModel.messageEventsReceiver.collectWhenStarted(viewLifecycleOwner) {
            // 処理完了メッセージを表示する
            viewLifecycleOwner.lifecycleScope.launch { scheduleViewModel.MessageSetCoroutine(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingTelriRioBinding.inflate(inflater, container, false)
        // Bound values follow the view lifecycle rather than the fragment's, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The adapter is attached here, before any calendar state arrives; setData in
        // onViewCreated fills it later.
        binding.recyclerView.adapter = controller.adapter
        return binding.root
    }
}
