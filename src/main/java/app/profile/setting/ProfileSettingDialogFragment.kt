/*
 * Shows a bottom-sheet form for one profile type and reports the outcome to the caller under a
 * request key. newInstance stores the type and key in the arguments. onCreateView binds the layout
 * to the view model, and onViewCreated loads the profile once and listens for birthday-picker and
 * close events. Every dismiss then posts the view model's current profile as the fragment result.
 */
package app.profile.setting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import app.ui.ext.collectWhenStarted
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.FormBinding
import com.evritro.totsuura.model.profile.ProfileType
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSettingDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModel<ProfileSettingViewModel>()

    private var binding by autoCleared<FormBinding>()

    /**
     * If the argument is missing, the cast throws on first use in onViewCreated.
     */
    private val profileType by lazy {
        arguments?.getSerializable("profile_type") as ProfileType
    }

    private val requestKey by lazy {
        // This is read lazily, at dismiss time, so a missing key only fails when the result is
        // posted.
        requireNotNull(arguments?.getString("request_key"))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(viewModel) {
            val type = profileType
            // Loads from the repository only while the view model has no state yet, so edits
            // survive a view re-creation.
            initializeIfNeeded(type)
            birthdayEventFlow.collectWhenStarted(viewLifecycleOwner) {
                startBirthdayEditing(it)
            }
            // Both handleSave and handleCancel send to this channel, so either one closes the
            // sheet.
            saveEventFlow.collectWhenStarted(viewLifecycleOwner) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog = BottomSheetDialog(requireContext(), R.style.SkipCollapsedTransparentBottomSheetDialogTheme)

    override fun onDismiss(
        dialog: DialogInterface,
    ) {
        super.onDismiss(dialog)
        // This runs on every dismiss, including swipe and back, not only after save. The "profile"
        // key matches what ProfileSettingDialogFactory.fromBundle reads, and the value is null if
        // no profile existed and none was saved.
        setFragmentResult(
            requestKey,
            bundleOf("profile" to viewModel.profileState.value?.profile),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent because the BottomSheetDialog hosts the root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_setting_dialog, null, false)
        // Lets the layout's StateFlow bindings update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        fun newInstance(
            requestKey: String,
            type: ProfileType,
        ) = ProfileSettingDialogFragment().apply {
            arguments = bundleOf(
                "profile_type" to type,
                "request_key" to requestKey,
            )
        }
    }
}
