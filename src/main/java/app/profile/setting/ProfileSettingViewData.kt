package app.profile.setting

import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType
import java.io.Serializable

data class ProfileSettingViewData(
    val profile: Profile?,
    val type: ProfileType,
) : Serializable {
    /**
     * Only an existing profile of the MY type keeps its birthday fixed; a missing profile or a
     * partner profile takes a new one.
     */
    val isBirthdayFixed = type.isMy && profile != null
}
