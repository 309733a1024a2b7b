/*
 * Adapts a codec into a provider by passing the fixed name as the codec's salt on every creation.
 */
package app.common

import androidx.fragment.app.Fragment

class NamedFragmentProvider(
    val codec: FragmentCodec<Any, Any, Fragment>,
    val name: String
) : FragmentProvider<Any, Fragment> {

    override fun createFragment(argument: Any?): Fragment {
        return codec.createFragment(name, argument)
    }
}
