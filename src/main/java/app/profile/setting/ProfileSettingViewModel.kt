/*
 * Holds the profile form state and turns user actions into one-shot events for the bottom sheet.
 * initializeIfNeeded fills profileState, nameInput and birthdayInput once from the repository, and
 * title and canSave are derived from those flows. handleEditBirthday sends a date-picker request
 * whose callback writes back into birthdayInput. handleSave notifies the observer, refreshes the
 * calendar feed, stores the saved profile and only then signals the fragment to close.
 */
package app.profile.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datepicker.DatePickerRequest
import app.profile2.ProfileObserver
import app.profile2.ProfileRepository
import calendar.source.CalendarFeed
import com.evritro.totsuura.R
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileSettingViewModel(
    private val observer: ProfileObserver,
    private val profileRepository: ProfileRepository,
    private val calendarFeed: CalendarFeed,
) : ViewModel() {
    val profileState = MutableStateFlow<ProfileSettingViewData?>(null)
    /**
     * This is the same flow as profileState, exposed as a field for data binding.
     */
    @JvmField val viewData = profileState

    /**
     * CONFLATED means send never suspends, and only the latest request waits if nobody is
     * collecting.
     */
    private val birthdayEvents = Channel<DatePickerRequest>(Channel.CONFLATED)
    val birthdayEventFlow: ReceiveChannel<DatePickerRequest> = birthdayEvents

    private val saveEvents = Channel<Unit>(Channel.CONFLATED)
    val saveEventFlow: ReceiveChannel<Unit> = saveEvents

    private val saveEnabledState = MutableStateFlow(false)

    val saveEnabled = saveEnabledState
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Stays StringResource.empty until initializeIfNeeded sets a non-null state.
     */
    @JvmField val title = viewData
        .filterNotNull()
        .map {
            when (it.type) {
                ProfileType.MY -> ResStringResource(R.string.my_profile)
                ProfileType.PARTNER -> ResStringResource(R.string.partner_profile)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, StringResource.empty)

    // name
    @JvmField val nameInput = MutableStateFlow<String?>(null)
    val maxNameLength = 20

    // birthday
    @JvmField val birthdayInput = MutableStateFlow<LocalDate?>(null)

    /**
     * True only when the name is non-empty and a birthday is set. For example, a name of "" with
     * any date gives false.
     */
    val canSave = combine(
        nameInput,
        birthdayInput,
    ) { name, birthday ->
        !name.isNullOrEmpty() &&
                birthday != null
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun initializeIfNeeded(type: ProfileType) {
        // This guard keeps a retained view model from overwriting inputs the user already edited.
        if (profileState.value == null) {
            val profile = profileRepository.findProfile(type)
            profileState.value = ProfileSettingViewData(profile, type)
            nameInput.value = profile?.name
            birthdayInput.value = profile?.birthday
        }
    }

    fun handleCancel() {
        viewModelScope.launch {
            saveEvents.send(Unit)
        }
    }

    fun handleSave(
        viewData: ProfileSettingViewData,
        save: Profile,
    ) {
        // The steps run in order, and profileState is updated before the close event. That way the
        // fragment's onDismiss result carries the saved profile rather than the one loaded at
        // start.
        viewModelScope.launch {
            if (viewData.type.isMy) {
                observer.onProfileSelected(save)
            } else {
                observer.onProfileDeleted(save)
            }
            calendarFeed.refresh()
            profileState.value = ProfileSettingViewData(
                type = viewData.type,
                profile = save,
            )
            saveEvents.send(Unit)
        }
    }

    fun handleEditBirthday() {
        viewModelScope.launch {
            // When no birthday is entered yet, the picker opens at this fixed default date.
            val birthday = birthdayInput.value ?: LocalDate.of(
                1990,
                1,
                1,
            )
            birthdayEvents.send(
                DatePickerRequest(null, null, birthday) {
                    // The picked date lands in birthdayInput, which recomputes canSave.
                    birthdayInput.value = it
                }
            )
        }
    }
}
