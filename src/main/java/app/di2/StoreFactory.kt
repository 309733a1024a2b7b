package app.di2

import kotlin.jvm.internal.Lambda
import app.common.PermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.channel.ChannelHolder

/**
 * Wraps the resolved PermissionChecker in a new ChannelHolder on every call. It ignores
 * params.
 */
class StoreFactory : Lambda<ChannelHolder>(2), Function2<Scope, ParametersHolder, ChannelHolder> {
    companion object{
        val instance = StoreFactory()
    }
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelHolder{
        val paramsAsType = PermissionChecker::class.java
        val distribution = paramsAsType.kotlin
        // Looks up the calendar PermissionChecker with no qualifier.
        val performanceAggregator = scope.get<PermissionChecker>(distribution, null, null)
        return ChannelHolder(performanceAggregator)
    }
}
