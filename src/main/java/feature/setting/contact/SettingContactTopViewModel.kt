/*
 * Drives the contact top screen. Routines send Unit into two rendezvous channels. The UI receives
 * review events directly, and official site events as a flow that maps each signal to the site
 * URL.
 */
package feature.setting.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.StringResolver
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import com.evritro.totsuura.R

internal class SettingContactTopViewModel(
    val resolver: StringResolver
) : ViewModel() {
    var navigator: SettingNavigationViewModel? = null

    val backPressedObserver = BackPressedWhenStartedObserver(
        scope = viewModelScope
    )

    /**
     * Rendezvous channel: a send suspends until the UI receives it.
     */
    internal val reviewChannel = Channel<Unit>()
    val reviewEvents: ReceiveChannel<Unit> = reviewChannel

    internal val officialSiteChannel = Channel<Unit>()
    /**
     * The URL string is looked up from the resolver on each signal, at collection time.
     */
    val officialSiteEvents = officialSiteChannel.receiveAsFlow().map { resolver.getString(R.string.url_program_site) }

    /** Wires the setting tab's navigation into this screen. */
    fun setup(navigator: SettingNavigationViewModel) {
        this.navigator = navigator
    }
}
