/*
 * Shows the tutorial as a full-screen dialog. The view is inflated from the tutorial layout, and
 * TutorialBinder wires it to a Koin-provided TutorialViewModel. The binder also receives a
 * callback that dismisses this dialog.
 */
package app.tutorial

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.TabsBaseBinding
import com.evritro.totsuura.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * チュートリアルDialogFragment
 */
class TutorialDialogFragment : DialogFragment() {

    private val viewModel by viewModel<TutorialViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.FullScreenAlertDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<TabsBaseBinding>(
            inflater, R.layout.fragment_tutorial, container, false
        )

        // Handed to the binder as its finish action, so whatever the binder treats as finishing
        // the tutorial closes this dialog instead of navigating elsewhere.
        val callBack = { dismiss() }
        com.evritro.totsuura.feature.main.ui.tutorial.TutorialBinder.bind(
            binding,
            viewLifecycleOwner,
            viewModel,
            callBack
        )
        return binding.root
    }
}
