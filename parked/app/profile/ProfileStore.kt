/*
 * Fixes FragmentCodec's type arguments to ProfileType, Profile and c_2, adding no members of its
 * own.
 */
package app.profile

import app.common.FragmentCodec
import com.google.android.material.bottomsheet.c_2
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType

internal interface ProfileStore : FragmentCodec<ProfileType, Profile, c_2>
