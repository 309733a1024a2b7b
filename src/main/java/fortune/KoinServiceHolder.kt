/*
 * Lets non-Koin code reach a LocaleResolver, injected once on first access under a lock.
 */
package fortune

import app.common.LocaleResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinServiceHolder : KoinComponent {

    companion object {

        val koinLazy = KoinServiceHolder().inject<LocaleResolver>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    }
}
