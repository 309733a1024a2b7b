/*
 * Shows one fortune content detail passed in the arguments under "data" and opens banner links
 * outside the app. The layout is bound to the view model, which receives the argument as its state
 * in onViewCreated. Banner clicks come back from the view model's click channel, collected while
 * the view is started, and each non-blank link opens through an ACTION_VIEW intent.
 */
package fortune.content.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evritro.totsuura.core.ui.util.autoCleared
import app.databinding3.BannerItemBinding as FragmentFortuneContentDetailBinding

import android.content.Intent
import android.net.Uri
import app.ui.models.ErrorViewModel as SharedViewModel
import app.ui.ext.collectWhenStarted

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

class FortuneContentDetailFragment : Fragment() {
    /**
     * autoCleared drops the binding when the view is destroyed, so it must be reassigned in each
     * onCreateView.
     */
    private var binding: FragmentFortuneContentDetailBinding by autoCleared()
    private val baseViewModel: SharedViewModel by activityViewModel()

    /**
     * A missing "data" argument makes this cast throw on first access, which happens in
     * onViewCreated.
     */
    private val argument by lazy { arguments?.getSerializable("data") as FortuneContentDetailViewData }
    private val viewModel: FortuneContentDetailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFortuneContentDetailBinding.inflate(inflater, container, false)
        // The view's lifecycle lets bound values in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout reads the title, text and banner through this state.
        viewModel.mutableState.value = argument

        viewModel.clickFlow.collectWhenStarted(viewLifecycleOwner) {
            // Blank links are dropped, so a banner without a link does nothing.
            if (it.isNotBlank()) openBannerLink(it)
        }
    }

    /**
     * The banner case of the merged ui/ActionHandler (case 9): the link opens outside the app; any
     * failure, such as no app to open it, shows as an error on the main screen.
     */
    private fun openBannerLink(url: String) {
        runCatching {
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url))
                .let { startActivity(it) }
        }
            .onFailure { baseViewModel.set(it) }
    }

    companion object
}
