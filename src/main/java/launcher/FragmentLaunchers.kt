/*
 * Connects a fragment-result codec to a FragmentManager. Registering installs a result listener
 * for a request key and returns a provider that builds fragments under that same key. The caller
 * shows the built fragment; when that fragment sets a result for the key, the codec decodes the
 * bundle and the listener gets the value. Register before showing the fragment, because a result
 * set with no listener is stored until a listener arrives.
 */
package launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.common.FragmentCodec
import app.common.FragmentProvider

/**
 * Fragment Result API wrappers: the codec builds the fragment for a request key and turns the
 * bundle it sets as result back into a value for [listener].
 */
fun <I, O, FR : Fragment> registerFragmentLauncher(
    fragmentManager: FragmentManager,
    codec: FragmentCodec<I, O, FR>,
    lifecycleOwner: LifecycleOwner,
    requestKey: String,
    listener: (O) -> Unit,
): FragmentProvider<I, FR> {
    // The listener is tied to lifecycleOwner. Results arrive only while it is at least STARTED,
    // and the listener is removed when the owner is destroyed. Registering the same key again
    // replaces the earlier listener.
    fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { _, bundle ->
        listener(codec.fromBundle(bundle))
    }
    return object : FragmentProvider<I, FR> {
        /**
         * The codec gets the same key the listener waits on; the argument may be null.
         */
        override fun createFragment(argument: I?): FR = codec.createFragment(requestKey, argument)
    }
}

/**
 * Same as [registerFragmentLauncher] for a dialog, keyed by the codec's class name.
 */
fun <I, O, FR : Fragment> registerDialogLauncher(
    fragmentManager: FragmentManager,
    codec: FragmentCodec<I, O, FR>,
    lifecycleOwner: LifecycleOwner,
    listener: (O) -> Unit,
): FragmentProvider<I, FR> =
    registerFragmentLauncher(fragmentManager, codec, lifecycleOwner, codec.javaClass.name, listener)
