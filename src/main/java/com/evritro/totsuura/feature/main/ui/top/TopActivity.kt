/*
 * Hosts the main tabbed screen and turns TopViewModel events into UI work. onCreate binds the
 * layout, then subscribes through collectWhenStarted to many view model flows: switching the
 * visible tab fragment, showing the tutorial, requesting calendar and notification permissions,
 * and opening update, notice, profile and snackbar dialogs. Tab fragments come from injected
 * providers, each wrapped in a FragmentSwitcher keyed by MainTab. Launchers registered as fields
 * pass their results back to the view model.
 */
package com.evritro.totsuura.feature.main.ui.top

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evritro.totsuura.R
import app.common.Logger
import app.contract.FortuneProvider
import app.contract.IdentityProvider
import app.contract.NoticeProvider
import app.contract.OdProvider
import app.contract.UdProvider
import converter.BooleanConverters
import app.databinding.MainBaseBinding
import dialog.showImportantNoticeDialog
import dialog.showNoticePopupDialog
import app.ui.ext.collectWhenStarted
import launcher.registerDialogLauncher
import launcher.registerFragmentLauncher
import app.main.top.MainTab
import app.ui.models.ErrorViewModel
import app.ui.models.MessageViewModel
import navigation.FragmentSwitcher
import app.notification.LocalNotificationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.SnackbarUtils
import app.ui.UpdateDialogShowListener

class TopActivity : AppCompatActivity() {
    /**
     * The first access, at binding.lifecycleOwner in onCreate, is what inflates and sets the
     * content view, so nothing should read binding before that point.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<MainBaseBinding>(this, R.layout.activity_top)
    }
    val viewModel by viewModel<TopViewModel>()
    val snackbarViewModel by viewModel<ErrorViewModel>()
    val statusViewModel by viewModel<MessageViewModel>()
    val calendarTab by inject<IdentityProvider>()
    val fortuneTab by inject<UdProvider>()
    val entryTab by inject<OdProvider>()
    val settingTab by inject<NoticeProvider>()
    val subsTab by inject<FortuneProvider>()
    val onboardingState by inject<LocalNotificationManager>()
    /**
     * Built lazily, so the dialog launcher is created on the first profile event rather than
     * during construction.
     */
    val tabNavigator by lazy {
        registerDialogLauncher(supportFragmentManager, settingTab.noticeSettings, this, ProfileObserver(this))
    }
    /**
     * There is one entry per MainTab listed. The lambdas read each provider's fragment only when
     * the switcher invokes them, not when the list is built.
     */
    val tabs: List<TabEntry<Fragment>> = listOf(
        TabEntry(MainTab.CALENDAR, FragmentSwitcher(supportFragmentManager, "CALENDAR") { calendarTab.identity }),
        TabEntry(MainTab.FORTUNE, FragmentSwitcher(supportFragmentManager, "FORTUNE") { fortuneTab.udDetails }),
        TabEntry(MainTab.SUBS, FragmentSwitcher(supportFragmentManager, "SUBS") { subsTab.fortuneDetails }),
        TabEntry(MainTab.ENTRY, FragmentSwitcher(supportFragmentManager, "ENTRY") { entryTab.odDetails }),
        TabEntry(MainTab.SETTING, FragmentSwitcher(supportFragmentManager, "SETTING") { settingTab.noticeDetails }),
    )
    /**
     * Whatever the user grants, the result hands on to the view model's calendar setup.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.handleCalendarPermission()
    }
    /**
     * The result value isn't read: any result delivered under this key sets subscribed to true.
     */
    val tutorialLauncher = registerFragmentLauncher(supportFragmentManager, BooleanConverters(), this, "tutorial_request_key") {
        viewModel.subscribed.value = true
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets observable values bound in the layout update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel.lifecycleObserver)

        // With a transparent status bar and decor fitting turned off, content draws behind the
        // system bars, so the layout has to handle insets itself.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        viewModel.refreshSignal.collectWhenStarted(this) {
            // The dialog is not cancelable, so back press or an outside touch can't close it. No
            // click listener is passed here, so the update button's handling rests on the show
            // listener, which is attached before show().
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.force_update_description)
                .setPositiveButton(R.string.update, null)
                .setCancelable(false)
                .create()
            dialog.setOnShowListener(UpdateDialogShowListener(dialog, this))
            dialog.show()
        }
        // Each event commits a new tutorial fragment into the tutorial container, replacing
        // whatever was there.
        viewModel.selectedTabEvents.collectWhenStarted(this) { showTutorialFragment() }
        viewModel.selectedTabFlow.collectWhenStarted(this, this::changeSelectedTab)
        viewModel.subscribedFlow.collectWhenStarted(this, this::showPermissionRationale)
        viewModel.profileEvents.collectWhenStarted(this) {
            // The launcher builds the dialog fragment from the event payload and shows it under
            // the tag "TopActivity".
            tabNavigator.createFragment(it).apply {
                show(supportFragmentManager, "TopActivity")
            }
        }
        viewModel.fortuneEvents.collectWhenStarted(this) {
            // The two references route the popup's positive and negative buttons to the matching
            // TopViewModel handler methods.
            showNoticePopupDialog(
                this,
                ReloadNoticesRef(0, viewModel, TopViewModel::class.java, "handleNoticePopupClickPositive", "handleNoticePopupClickPositive()V", 0),
                DismissNoticeRef(0, viewModel, TopViewModel::class.java, "handleNoticePopupClickNegative", "handleNoticePopupClickNegative()V", 0)
            )
        }
        viewModel.refreshEvents.collectWhenStarted(this) { notice ->
            showImportantNoticeDialog(
                this,
                notice,
                ImportantNoticeSettingAction(this, notice),
                ImportantNoticeDismissAction(this, notice)
            )
        }
        viewModel.noticeEvents.collectWhenStarted(this) { notice ->
            settingTab.showNotice(this, notice)
        }
        viewModel.tabSyncEvents.collectWhenStarted(this) { counsellor ->
            subsTab.showCounsellor(this, counsellor)
        }
        snackbarViewModel.errors.collectWhenStarted(this) {
            SnackbarUtils.showErrorSnackbar(binding.snackbarContainer, it.message.getString(this))
        }
        statusViewModel.messages.collectWhenStarted(this) {
            SnackbarUtils.showSnackbar(
                binding.snackbarContainer,
                it.getString(this),
                ContextCompat.getColor(binding.snackbarContainer.context, R.color.white),
                ContextCompat.getColor(binding.snackbarContainer.context, R.color.basic)
            )
        }
        // This runs only on a fresh start, not on recreation after a configuration change, where
        // the saved state is non-null.
        if (savedInstanceState == null) {
            onboardingState.subscribeSettings()
        }
    }

    private fun changeSelectedTab(type: MainTab) {
        Logger.myError("type = ${type}")
        // Takes the first entry whose tab matches. A MainTab with no entry shows nothing and fails
        // silently.
        tabs.find { it.tab == type }?.tabFragmentFactory?.show()
    }

    private fun showTutorialFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The fragment is added without a tag.
            replace(R.id.tutorialContainer, tutorialLauncher.createFragment(Unit), null)
            commit()
        }
    }

    private fun showPermissionRationale(showRationale: Boolean) {
        if(showRationale) {
            // On API 33 or higher the request has three permissions, with POST_NOTIFICATIONS
            // appended to the two calendar ones. Below API 33 only the two calendar permissions
            // are requested.
            val requestPermissions = arrayOf(
                android.Manifest.permission.WRITE_CALENDAR,
                android.Manifest.permission.READ_CALENDAR
            ) + if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)} else{ emptyArray() }
            permissionLauncher.launch(requestPermissions)
        }
    }

    /**
     * Pairs a MainTab with the switcher that changeSelectedTab calls show() on.
     */
    class TabEntry<T : Fragment>(val tab: MainTab, val tabFragmentFactory: FragmentSwitcher)
}
