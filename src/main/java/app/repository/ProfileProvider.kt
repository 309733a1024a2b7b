package app.repository

import com.evritro.totsuura.model.profile.Profile
import kotlinx.coroutines.flow.StateFlow

/**
 * My stored profile as it changes (null until one is saved); the paid fortune content reloads on
 * it. repository.ProfileHolder is it.
 */
interface ProfileProvider {
    fun profileFlow(): StateFlow<Profile?>
}
