/*
 * Drives the contact and notification screens of the Setting tab from a cold TopActivity start
 * under Robolectric, with the same Host and Koin lifecycle as the other screen tests. openSetting
 * reaches the tab and returns the activity. page finds the Setting fragment by its tag and returns
 * the nav host's primary navigation fragment. binding reads the data binding of that page's root
 * as whatever type the caller names. The tests drive the screens by tapping bound views or text.
 * They check the intents started, the backend's posted bodies and NotificationRepository, the same
 * repository the screens write to.
 */
package com.evritro.totsuura.feature.setting.ui

import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding2.ContactDetailBinding
import app.binding2.ContactFormBinding
import app.binding2.ModelSettingBinding
import app.binding2.ModelSettingsBinding
import app.binding2.NotificationCustomizeBinding
import app.notification2.NotificationRepository
import com.evritro.totsuura.feature.setting.ui.notification.customize.SettingNotificationCustomizeSettingFragment
import com.evritro.totsuura.feature.setting.ui.notification.list.SettingNotificationListFragment
import com.evritro.totsuura.feature.setting.ui.notification.setting.SettingNotificationSettingFragment
import com.evritro.totsuura.model.notification.Notification
import com.evritro.totsuura.model.notification.NotificationTime
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import app.store.TutorialStore
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.main.ui.top.TopActivity
import com.evritro.totsuura.feature.setting.ui.contact.SettingContactCompletedFragment
import com.evritro.totsuura.feature.setting.ui.contact.SettingContactSendFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import start.draws
import start.besideText
import start.settle
import start.tap

/** The Setting tab's contact and notification screens from the app's start (T8, T10-T12). */
@RunWith(RobolectricTestRunner::class)
class SettingContactNotificationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }
    }

    /**
     * A new Koin context per test, stopped in tearDown, so every test begins from fresh state.
     */
    @Before
    fun setUp() = Host.start()

    @After
    fun tearDown() = stopKoin()


    /** The app with its tutorial done, on the Setting tab's top screen. */
    private fun openSetting(): TopActivity {
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val activity = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        settle()
        activity.findViewById<android.view.View>(R.id.settingItem).performClick()
        settle()
        return activity
    }

    /** The setting screen on show. */
    private fun page(activity: TopActivity): Fragment {
        // The Setting fragment is looked up by its tag, and the double-bang throws when the tab
        // has not been opened.
        val setting = activity.supportFragmentManager.findFragmentByTag("SETTING")!!
        return setting.childFragmentManager.fragments.single().childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * B comes only from the call site. A binding of another type fails with a ClassCastException
     * where the result is used, not inside this helper.
     */
    private fun <B : ViewDataBinding> binding(activity: TopActivity): B = DataBindingUtil.findBinding(page(activity).requireView())!!

    /** T8: top -> review opens the store; form -> confirm; a refused mail address shows the error; then sent. */
    @Test
    fun contactFormSendsTheMessageToTheServer() {
        val activity = openSetting()
        // contactUsRow on the top page leads to the page bound by ModelSettingsBinding, read next.
        binding<ModelSettingBinding>(activity).contactUsRow.root.performClick()
        settle()
        val top = binding<ModelSettingsBinding>(activity)
        top.reviewRow.root.performClick()
        settle()
        // nextStartedActivity removes and returns the next intent the activity started. The review
        // row fires a store details URI for the app.
        assertEquals("market://details?id=com.evritro.totsuura", shadowOf(activity).nextStartedActivity.dataString)
        top.appContactRow.root.performClick()
        settle()

        // The form and detail bindings are read again on each call, because each tap changes which
        // page is shown.
        fun confirm(email: String) {
            val form = binding<ContactFormBinding>(activity)
            form.nicknameEdit.setText("Taro")
            form.emailEdit.setText(email)
            form.messageEdit.setText("Hello")
            settle()
            form.sendButton.performClick()
            settle()
            val send = binding<ContactDetailBinding>(activity)
            assertEquals("Hello", send.messageText.text.toString())
            send.sendButton.performClick()
            settle()
        }
        // An address with no domain is refused after the detail page's send. The page stays on
        // SettingContactSendFragment and a snackbar appears.
        confirm("taro")
        assertTrue(page(activity) is SettingContactSendFragment)
        // Only that the snackbar text is not blank is checked, not its wording.
        assertTrue(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.isNotBlank())
        // Back from the detail page returns to the form, so the retry fills the form again from
        // its start.
        binding<ContactDetailBinding>(activity).backButton.performClick()
        settle()
        confirm("taro@example.com")
        assertTrue(page(activity) is SettingContactCompletedFragment)
        // postedContacts.last() is the latest body the backend received. It must carry the address
        // in its mail_address field.
        assertTrue(Host.backend.postedContacts.last().contains("\"mail_address\":\"taro@example.com\""))
    }

    /**
     * The NotificationRepository bound in Koin, read fresh by each call.
     */
    private fun store() = GlobalContext.get().get<NotificationRepository>()

    /** The Setting tab's notification list. */
    private fun openNotificationList(): TopActivity {
        val activity = openSetting()
        binding<ModelSettingBinding>(activity).pushSettingRow.root.performClick()
        settle()
        return activity
    }

    /** T10: the list shows the system settings row and the built-in notifications; the row opens the system settings. */
    @Test
    fun notificationListShowsTheBuiltInNotificationsAndOpensTheSystemSettings() {
        // The row texts are checked as shown, and one of them is then tapped.
        val activity = openNotificationList()
        val list = page(activity).requireView()
        assertTrue(start.texts(list).containsAll(listOf("アプリからの通知", "天赦日", "大安", "とにかく吉日", "とにかく金運吉日")))
        tap(list, "アプリからの通知")
        val intent = shadowOf(activity).nextStartedActivity
        // The system row starts the platform app notification settings for the app's own package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals("com.evritro.totsuura", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /** T11: a built-in notification's setting; the time dialog's choice is stored; system Back goes to the list. */
    @Test
    fun notificationSettingStoresTheTimeChosenInItsDialog() {
        val activity = openNotificationList()
        tap(page(activity).requireView(), "とにかく吉日")
        assertTrue(page(activity) is SettingNotificationSettingFragment)
        // Tapping the current time row opens the time dialog, and the latest dialog is that one.
        tap(page(activity).requireView(), "当日 午前9時")
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog has its own window, so its rows are searched from its decor view, not from
        // the page.
        tap(dialog.window!!.decorView, "前日 午後6時")
        // The chosen time carries the check, the one before it no longer.
        assertTrue(draws(besideText<ImageView>(dialog.window!!.decorView, "前日 午後6時")))
        assertFalse(besideText<ImageView>(dialog.window!!.decorView, "当日 午前9時").isShown)
        // The choice is stored only when the dialog's setting view is clicked. The repository is
        // read after that.
        dialog.findViewById<View>(R.id.setting).performClick()
        settle()
        assertEquals(NotificationTime.YESTERDAY_FM_6, runBlocking { store().find(Notification.ID_ANYWAY_LUCKY_DAY) }!!.time)
        // Back is sent through the activity's dispatcher, the same path as the system Back, and it
        // returns to the list.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(page(activity) is SettingNotificationListFragment)
    }

    /** T12: the add row opens an empty custom notification; saved with a name and a condition; deleted after the confirmation. */
    @Test
    fun customNotificationIsSavedThenDeletedAfterConfirming() {
        val activity = openNotificationList()
        tap(page(activity).requireView(), activity.getString(R.string.add_custom_notification))
        assertTrue(page(activity) is SettingNotificationCustomizeSettingFragment)
        val form = binding<NotificationCustomizeBinding>(activity)
        // An empty form cannot be saved. A title and one condition enable the save button.
        assertTrue(!form.saveButton.isEnabled)
        form.titleInput.setText("My day")
        form.sixLabelItem1.root.performClick()
        settle()
        form.saveButton.performClick()
        settle()
        // single confirms that exactly one custom notification was stored by the save.
        val saved = runBlocking { store().all() }.single { it.isCustomize }
        assertEquals("My day", saved.title)

        // Tapping the saved title in the list reopens it on the customize screen, where the delete
        // button lives.
        tap(page(activity).requireView(), "My day")
        binding<NotificationCustomizeBinding>(activity).deleteButton.performClick()
        settle()
        // The confirmation is a platform AlertDialog. Its positive button performs the delete,
        // after which find returns null for the saved id.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(runBlocking { store().find(saved.id) })
    }
}
