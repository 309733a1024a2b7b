/*
 * Holds the state behind the Setting tab's top screen. The selected profile type decides which of
 * two profile flows feeds profileState. The notice source's popup flag is exposed unchanged, and
 * taps on the edit button become one-shot events that carry the current type. findProfile gives
 * profileState a value at once, before all three combined flows have emitted. The fragment must
 * hand in the shared navigation view model through setNavigationViewModel before any row can
 * navigate.
 */
package app.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile2.ProfileRepository
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import notice.NoticePopupStateSource

/**
 * The Setting tab's top screen: the profile header (MY / PARTNER) and the unread-notice mark; its
 * rows navigate through the shared [SettingNavigationViewModel].
 */
class EntryViewModel(
    private val profileRepository: ProfileRepository,
    source: NoticePopupStateSource,
) : ViewModel() {

    @JvmField var settingNavigation: SettingNavigationViewModel? = null

    @JvmField val unreadState: StateFlow<Boolean> = source.needsPopup

    /**
     * Starts on MY; the header's toggle writes here and profileState follows.
     */
    @JvmField val typeState = MutableStateFlow(ProfileType.MY)

    /** The profile of the selected type. */
    @JvmField val profileState: StateFlow<Profile?> = combine(
        typeState, profileRepository.getActiveProfiles(), profileRepository.getAllProfiles(),
    ) { type, my, partner -> if (type.isMy) my else partner }
        .stateIn(viewModelScope, SharingStarted.Eagerly, profileRepository.findProfile(typeState.value))

    /**
     * Conflated, so send never suspends, and a second tap before collection keeps only the latest
     * type.
     */
    private val eventChannel = Channel<ProfileType>(Channel.CONFLATED)

    /** The profile type whose edit sheet is to open. */
    val events: Flow<ProfileType> = eventChannel.receiveAsFlow()

    fun setNavigationViewModel(viewModel: SettingNavigationViewModel) {
        settingNavigation = viewModel
    }

    /** The header's edit button: asks for the profile sheet of the selected type. */
    suspend fun editProfile() {
        eventChannel.send(typeState.value)
    }
}
