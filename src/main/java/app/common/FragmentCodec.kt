/*
 * Builds a fragment from a salt and an optional argument, and decodes output from a Bundle.
 */
package app.common

import android.os.Bundle

import androidx.fragment.app.Fragment

interface FragmentCodec<I, O, FR : Fragment> {
    fun fromBundle(bundle: Bundle): O
    fun createFragment(salt: String, argument: I?): FR
}
