/*
 * Checks the contact form's nickname and sending rules directly on SettingContactEditViewModel.
 * Each case sets all three inputs, idles the main looper and reads back whether the nickname is
 * flagged and whether the form may be sent. The plain platform Application replaces the app's own,
 * so none of the app's startup runs.
 */
package com.evritro.totsuura.feature.setting.ui

import android.os.Looper
import app.common.DefaultAppInfo
import app.common.StringResolver
import feature.setting.contact.SettingContactEditViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contact form's rules (T8): the nickname rule and when the form may be sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactFormRulesTest {
    private val form = SettingContactEditViewModel(DefaultAppInfo(), StringResolver(RuntimeEnvironment.getApplication()))

    /**
     * Returns nameError to canSend. For example, a 21-character nickname with a valid address and
     * message gives true to false: the nickname is flagged and sending is blocked.
     */
    private fun enter(name: String?, email: String?, message: String?): Pair<Boolean, Boolean> {
        form.nameInput.value = name
        form.emailInput.value = email
        form.messageInput.value = message
        // Both derived values are read only after the looper runs, so each result reflects all
        // three inputs just set.
        shadowOf(Looper.getMainLooper()).idle()
        return form.nameError.value to form.canSend.value
    }

    @Test
    fun theNicknameIsFlaggedOverTwentyCharactersOrWithALineBreakButNotWhenBlank() {
        assertEquals(false to true, enter("a".repeat(20), "taro@example.com", "Hello"))
        assertEquals(true to false, enter("a".repeat(21), "taro@example.com", "Hello"))
        assertEquals(true to false, enter("Ta\nro", "taro@example.com", "Hello"))
        assertEquals(false to true, enter(" ", "taro@example.com", "Hello"))
    }

    @Test
    fun sendingNeedsAnEmailAndAMessage() {
        assertEquals(false to false, enter("Taro", null, "Hello"))
        assertEquals(false to false, enter("Taro", "taro@example.com", " "))
        // A null nickname is not flagged and does not block sending.
        assertEquals(false to true, enter(null, "taro@example.com", "Hello"))
    }
}
