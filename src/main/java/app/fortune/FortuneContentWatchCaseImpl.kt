/*
 * Serves fortune state for one product: requestFortune records the product and then, in the
 * caller's scope, calls the inherited fetchCalendars each time the profile flow emits a non-null
 * value that differs from the last one. fetchData reads the recorded product, so requestFortune
 * must run before it.
 */
package app.fortune

import app.fortune3.FortuneStore
import app.fortune3.FortuneStore.FortuneState
import app.repository.FortuneRepository
import app.repository.ProfileProvider
import app.usecase.ResourceFlow
import com.evritro.totsuura.model.fortune.FortuneProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FortuneContentWatchCaseImpl(
    private val profileProvider: ProfileProvider,
    private val fortuneRepository: FortuneRepository
) : ResourceFlow<FortuneState>(), FortuneStore {
    private var product: FortuneProduct? = null

    override fun requestFortune(
        product: FortuneProduct,
        scope: CoroutineScope
    ) {
        // Each call replaces the stored product, and fetchData uses the latest one.
        this.product = product

        // Reload whenever the profile changes
        profileProvider.profileFlow()
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                fetchCalendars()
            }.launchIn(scope)

    }

    override suspend fun fetchData(): FortuneState {
        // Throws IllegalStateException if requestFortune has not stored a product yet.
        val params = product ?: error("require setup")
        // A missing profile yields Idle without calling the repository.
        return if (profileProvider.profileFlow().value == null) {
            FortuneState.Idle
        } else {
            FortuneState.Fortune(fortuneRepository.requestFortune(params))
        }

    }

}
