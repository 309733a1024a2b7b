package app.profile.setting

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.profile.ProfileStore
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType

class ProfileSettingDialogFactory : ProfileStore.Factory {
    /**
     * data must be a ProfileType, otherwise the cast throws.
     */
    override fun createFragment(
        requestKey: String,
        data: Any?
    ): Fragment = ProfileSettingDialogFragment.newInstance(
        type = data as ProfileType,
        requestKey = requestKey,
    )

    /**
     * The "profile" key must match the one ProfileSettingDialogFragment writes on dismiss; a
     * missing or null entry yields null.
     */
    override fun Bundle.toData(): Any? = getSerializable("profile") as? Profile
}
