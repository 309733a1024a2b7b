/*
 * Registers the result listener through registerDialogLauncher first, then wraps the returned
 * provider. From then on, launch only creates and shows the fragment, and results reach the
 * listener through that registration.
 */
package resultlauncher

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.common.FragmentCodec
import app.common.FragmentProvider
import launcher.registerDialogLauncher

/**
 * A setting dialog on a fragment manager: [launch] shows the codec's dialog with no argument (the
 * profile sheet for my profile); its result goes to the listener given to [settingDialog].
 */
class SettingDialogLauncher<I, FR : DialogFragment>(
    private val fragmentManager: FragmentManager,
    private val provider: FragmentProvider<I, FR>,
) {
    /**
     * Each launch builds a new fragment with a null argument and shows it under the tag
     * SettingDialog.
     */
    fun launch() = provider.createFragment(null).show(fragmentManager, "SettingDialog")
}

/**
 * Registration happens here, once, with lifecycleOwner; call this before any launch, or results
 * have no listener.
 */
fun <I, O, FR : DialogFragment> FragmentManager.settingDialog(
    codec: FragmentCodec<I, O, FR>,
    lifecycleOwner: LifecycleOwner,
    listener: (O) -> Unit,
): SettingDialogLauncher<I, FR> = SettingDialogLauncher(this, registerDialogLauncher(this, codec, lifecycleOwner, listener))
