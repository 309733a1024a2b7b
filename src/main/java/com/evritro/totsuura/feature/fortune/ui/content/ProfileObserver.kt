package com.evritro.totsuura.feature.fortune.ui.content

import androidx.lifecycle.viewModelScope
import app.fortune.content.handleCloseProfile
import com.evritro.totsuura.model.profile.Profile
import kotlinx.coroutines.launch

/**
 * Receives the profile dialog result and reacts only when no profile came back.
 */
internal class ProfileObserver(private val fragment: FortuneContentFragment) : (Profile?) -> Unit {

    override fun invoke(result: Profile?) {
        val viewModel = fragment.viewModel
        // A null result means the profile dialog was closed without a profile
        if (result == null) {
            // Runs in the view model scope so the close handling is not cancelled with the view.
            viewModel.viewModelScope.launch { viewModel.handleCloseProfile() }
        }
    }
}
