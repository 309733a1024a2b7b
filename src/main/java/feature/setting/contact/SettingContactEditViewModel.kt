/*
 * Backs the contact edit form. Three nullable input state flows feed a derived name-error flag and
 * a send-enabled flag. Both flags are started eagerly in the view model scope, so they hold
 * current values before any UI collects them. The name check runs through a hand-written Flow that
 * maps each input value to an invalid flag. Version and device info are exposed as state flows
 * next to the inputs.
 */
package feature.setting.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppInfo
import app.common.StringResolver
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class SettingContactEditViewModel(
    appInfo: AppInfo,
    val resolver: StringResolver
) : ViewModel() {
    var navigator: SettingNavigationViewModel? = null

    val backPressedObserver = BackPressedWhenStartedObserver(
        scope = viewModelScope
    )

    /**
     * Null means untouched; both derived flags treat null and blank alike.
     */
    val nameInput = MutableStateFlow<String?>(null)
    val emailInput = MutableStateFlow<String?>(null)
    val messageInput = MutableStateFlow<String?>(null)

    val version = MutableStateFlow("1.12.0")
    val deviceInfo = MutableStateFlow(appInfo.deviceInfo())

    val nameError = NameValidityFlow(nameInput).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    // Emits true for a non-blank name that does not match the sender name pattern
    class NameValidityFlow(private val source: MutableStateFlow<String?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(NameValidityMapper(collector))
        }

        private class NameValidityMapper(private val collector: FlowCollector<Boolean>) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // An untouched or blank name shows no error, so the field is effectively optional.
                val invalid = if (value.isNullOrBlank()) {
                    false
                } else {
                    !ContactSenderName.matches(value)
                }

                collector.emit(invalid)
            }
        }
    }

    /**
     * True only when there is no name error and both email and message are non-blank. For example,
     * a blank name with email and message filled gives true, while a filled email with a blank
     * message gives false.
     */
    val canSend = combine(
        nameError, emailInput, messageInput
    ) { hasNameError, email, message ->
        !hasNameError
            && !email.isNullOrBlank()
            && !message.isNullOrBlank()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
}
