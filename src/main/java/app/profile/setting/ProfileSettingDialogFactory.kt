package app.profile.setting

import android.os.Bundle
import app.common.FragmentCodec
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType

class ProfileSettingDialogFactory : FragmentCodec<ProfileType, Profile?, ProfileSettingDialogFragment> {
    /**
     * Without a type (the Fortune tab's free entries) the sheet is for my profile.
     */
    override fun createFragment(
        requestKey: String,
        data: ProfileType?
    ): ProfileSettingDialogFragment = ProfileSettingDialogFragment.newInstance(
        type = data ?: ProfileType.MY,
        requestKey = requestKey,
    )

    /**
     * The "profile" key must match the one ProfileSettingDialogFragment writes on dismiss; a
     * missing or null entry yields null.
     */
    override fun fromBundle(bundle: Bundle): Profile? = bundle.getSerializable("profile") as? Profile
}
