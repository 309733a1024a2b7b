package fortune.content.detail

import androidx.core.os.bundleOf

/** One tab of a product's content: the page reads [data] from its "data" argument. */
fun FortuneContentDetailFragment.Companion.newInstance(data: FortuneContentDetailViewData) =
    FortuneContentDetailFragment().apply { arguments = bundleOf("data" to data) }
