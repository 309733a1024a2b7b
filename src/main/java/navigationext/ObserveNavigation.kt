package navigationext

import app.fortune.navigation.FortuneNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.feature.fortune.ui.content.FortuneContentFragment
import event.observeEvent

/**
 * Back on the content screen: each press hands the tab's navigation to [handler] (once the
 * content is joined to it).
 */
internal fun FortuneContentFragment.observeNavigation(
    observer: BackPressedWhenStartedObserver,
    handler: (FortuneNavigationViewModel) -> Unit,
) = observeEvent(observer) { viewModel.navigator?.let(handler) }
