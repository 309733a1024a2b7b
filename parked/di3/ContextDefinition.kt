package di3

import android.content.Context
import client.Client
import parameter.ParametersHolder
import scope.Scope

class ContextDefinition : Function2<Scope, ParametersHolder, Client.Builder> {
    companion object {
        val instance = ContextDefinition()
    }

    /**
     * Parameters are ignored; a scope value that is not a Context fails the cast.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Client.Builder {
        return Client.Builder(scope.get(null, Context::class, null) as Context)
    }
}
