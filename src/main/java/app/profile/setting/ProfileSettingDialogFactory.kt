package app.profile.setting

import android.os.Bundle
import app.common.FragmentCodec
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType

class ProfileSettingDialogFactory : FragmentCodec<ProfileType, Profile?, ProfileSettingDialogFragment> {
    /**
     * data must be a ProfileType, otherwise the cast throws.
     */
    override fun createFragment(
        requestKey: String,
        data: ProfileType?
    ): ProfileSettingDialogFragment = ProfileSettingDialogFragment.newInstance(
        type = data as ProfileType,
        requestKey = requestKey,
    )

    /**
     * The "profile" key must match the one ProfileSettingDialogFragment writes on dismiss; a
     * missing or null entry yields null.
     */
    override fun fromBundle(bundle: Bundle): Profile? = bundle.getSerializable("profile") as? Profile
}
