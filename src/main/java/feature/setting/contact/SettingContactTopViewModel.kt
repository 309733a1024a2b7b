package feature.setting.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.StringResolver
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

internal class SettingContactTopViewModel(
    val resolver: StringResolver
) : ViewModel() {
    /**
     * Attached after construction; left null until the screen wires navigation.
     */
    var navigator: SettingNavigationViewModel? = null

    val backPressedObserver = BackPressedWhenStartedObserver(
        scope = viewModelScope
    )

    /**
     * Rendezvous channels: send suspends until the screen receives, so each tap is delivered once
     * and never buffered.
     */
    internal val reviewChannel = Channel<Unit>()
    val reviewEvents: ReceiveChannel<Unit> = reviewChannel

    internal val officialSiteChannel = Channel<Unit>()
    val officialSiteEvents: ReceiveChannel<Unit> = officialSiteChannel
}
