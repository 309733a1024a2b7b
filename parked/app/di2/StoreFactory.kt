package app.di2

import kotlin.jvm.internal.Lambda
import network.FortuneNetworkSources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.channel.ChannelHolder

/**
 * Wraps the resolved FortuneNetworkSources in a new ChannelHolder on every call. It ignores
 * params.
 */
class StoreFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    companion object{
        val instance = StoreFactory()
    }
    override fun invoke(scope: Scope, params: ParametersHolder): Any{
        val paramsAsType = FortuneNetworkSources::class.java
        val distribution = paramsAsType.kotlin
        // Looks up FortuneNetworkSources with no qualifier and casts the result. The cast fails if
        // the bound object is not a FortuneNetworkSources.
        val performanceAggregator = scope.a(null, distribution, null) as FortuneNetworkSources
        return ChannelHolder(performanceAggregator)
    }
}
