package fortune.content.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evritro.totsuura.R
import com.evritro.totsuura.model.res.ResStringResource

import app.profile2.ProfileRepository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the detail state, a result text naming the active profile, and a channel that carries
 * banner clicks to the fragment.
 */
class FortuneContentDetailViewModel(profileRepository: ProfileRepository) : ViewModel() {

    val mutableState = MutableStateFlow<FortuneContentDetailViewData?>(null)
    val state: StateFlow<FortuneContentDetailViewData?> = mutableState

    /**
     * The profile name is read once at construction; no active profile gives an empty string, and
     * later profile changes are not picked up.
     */
    val resultText = MutableStateFlow(
        ResStringResource(
            R.string.of_fortune_result,
            listOf(profileRepository.getActiveProfiles().value?.name ?: "")
        )
    )

    /**
     * CONFLATED keeps only the latest unread link, so send never suspends and quick clicks before
     * collection collapse to one.
     */
    private val clickChannel = Channel<String>(Channel.CONFLATED)
    val clickFlow: ReceiveChannel<String> = clickChannel
    fun handleClickBanner(link: String) {
        viewModelScope.launch {
            clickChannel.send(link)
        }
    }
}
