/*
 * Hosts the tutorial as a plain fragment and reports completion to the code that added it. When
 * the binder signals the move to main, it posts an empty fragment result under the key from its
 * arguments, then removes itself through the parent fragment manager.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import app.databinding.TabsBaseBinding
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.main.ui.tutorial.TutorialBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * チュートリアルを表示し、開始時に結果を通知して自身を取り除くFragment
 */
class TutorialResultFragment : Fragment() {

    /**
     * Read lazily on first use; requireArguments throws if the fragment has no arguments, and a
     * missing entry falls back through orEmpty.
     */
    private val requestKey by lazy {
        requireArguments().getString("request_key").orEmpty()
    }

    private val viewModel by viewModel<TutorialViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<TabsBaseBinding>(
            inflater, R.layout.fragment_tutorial, container, false
        )
        TutorialBinder.bind(
            binding = binding,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            onNavigateToMain = {
                setFragmentResult(requestKey, bundleOf())
                parentFragmentManager.commit {
                    // Runs after the result is set, so the result is posted before this fragment's
                    // removal is committed; the empty bundle tells listeners only that the
                    // tutorial ended.
                    remove(this@TutorialResultFragment)
                }
            },
        )
        return binding.root
    }
}
