/*
 * Derives UI state from the store's calendars flow. Null emissions are dropped, and each remaining
 * resource is mapped to an error message, a loading flag, an idle check or a fortune result. Each
 * derived flow is shared eagerly in viewModelScope, so collection starts as soon as the view model
 * is built. The navigator is assigned from outside and may stay null.
 */
package app.fortune.content

import androidx.lifecycle.ViewModel
import app.fortune.navigation.FortuneNavigationViewModel
import app.fortune3.FortuneStore
import app.fortune3.FortuneStore.FortuneState
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.exception.AppError
import com.evritro.totsuura.model.res.StringResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class FortuneContentViewModel(
    val repository: FortuneStore,
) : ViewModel() {

    internal var navigator: FortuneNavigationViewModel? = null

    internal val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)

    val errorFlow = repository.calendars.filterNotNull()
        .mapToError()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    val loadingFlow = repository.calendars.filterNotNull()
        .mapToLoading()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    internal val verifyingFlow = repository.calendars.filterNotNull()
        .mapToVerifying()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    internal val resultFlow = repository.calendars.filterNotNull().mapToResult().distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    private fun Flow<Resource<FortuneState>>.mapToError(): Flow<StringResource?> {
        // A resource without an exception maps to null, which clears any shown error.
        return map { resource -> resource.exception?.let { AppError.get(it) } }
    }

    private fun Flow<Resource<FortuneState>>.mapToLoading(): Flow<Boolean> {
        return map { resource -> resource.isLoading }
    }

    private fun Flow<Resource<FortuneState>>.mapToVerifying(): Flow<Boolean> {
        return map { resource ->
            val state = resource.value
            // Only an Idle value counts as verifying; a null value or any other state yields
            // false.
            state == FortuneState.Idle
        }
    }

    private fun Flow<Resource<FortuneState>>.mapToResult(): Flow<FortuneState.Fortune?> {
        // Any value that is not a Fortune, null included, maps to null.
        return map { resource -> resource.value as? FortuneState.Fortune }
    }
}
