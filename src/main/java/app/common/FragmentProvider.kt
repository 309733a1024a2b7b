/*
 * Contract for creating a fragment from an optional argument.
 */
package app.common

import androidx.fragment.app.Fragment

interface FragmentProvider<I, FR : Fragment> {
    fun createFragment(argument: I?): FR
}
