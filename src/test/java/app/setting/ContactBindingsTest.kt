/*
 * Inflates the contact form, confirmation and completion layouts into their bindings, using a
 * themed context from a Robolectric activity. The form binding gets an edit view model, and the
 * test checks that its send button turns on only once the name, email and message inputs are
 * filled. The confirmation binding gets a send view model whose message is preset, and the test
 * checks the email and message texts. The completion binding gets no view model; the test only
 * checks that its button has a click listener after binding.
 */
package app.setting

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding2.ContactButtonBinding
import app.binding2.ContactDetailBinding
import app.binding2.ContactFormBinding
import app.common.DefaultAppInfo
import app.common.StringResolver
import app.contacts.messaging.ContactsMessageSender
import com.evritro.totsuura.R
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.contacts.ContactsMessage
import feature.setting.contact.SettingContactEditViewModel
import feature.setting.contact.SettingContactSendViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * T8: the contact layouts fit their checked-in bindings; the form's send button follows the
 * view model and the confirmation shows the message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactBindingsTest {
    /**
     * A new activity is built for each test, because JUnit creates a fresh instance per test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The theme wrapper lets the inflated layouts resolve the app's theme attributes.
     */
    private val context = ContextThemeWrapper(activity, R.style.Theme_App)

    /**
     * Inflated with no parent and left unattached; the bindings are created around this root.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    @Test
    fun formSendButtonFollowsTheViewModel() {
        val binding = ContactFormBinding(null, inflate(R.layout.fragment_setting_contact_edit))
        val viewModel = SettingContactEditViewModel(DefaultAppInfo(), StringResolver(activity))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // With all inputs empty, send is disabled.
        assertFalse(binding.sendButton.isEnabled)
        viewModel.nameInput.value = "taro"
        viewModel.emailInput.value = "taro@example.com"
        viewModel.messageInput.value = "hello"
        // Running the main looper lets work posted by the input changes finish. invalidateAll then
        // makes the binding re-read every expression before the next check.
        shadowOf(Looper.getMainLooper()).idle()
        binding.invalidateAll()
        binding.executePendingBindings()
        assertTrue(binding.sendButton.isEnabled)
        assertEquals("hello", binding.messageEdit.text.toString())
    }

    @Test
    fun confirmationShowsTheMessageAndCompletedBinds() {
        // A sender that always succeeds; nothing in this test sends.
        val sender = object : ContactsMessageSender {
            override suspend fun send(message: ContactsMessage): Try<Unit> = Try.Success(Unit)
        }
        val binding = ContactDetailBinding(null, inflate(R.layout.fragment_setting_contact_send))
        val viewModel = SettingContactSendViewModel(sender, DefaultAppInfo())
        // The message is put on errorState before the view model is bound, so the first pass of
        // bindings shows it.
        viewModel.errorState.value = ContactsMessage("taro", "taro@example.com", "hello")
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals("taro@example.com", binding.emailText.text.toString())
        assertEquals("hello", binding.messageText.text.toString())
        // This binding has no view model; executing its bindings alone is enough to attach the
        // button's click listener.
        val completed = ContactButtonBinding(null, inflate(R.layout.fragment_setting_contact_completed))
        completed.executePendingBindings()
        assertTrue(completed.contactButton.hasOnClickListeners())
    }
}
