package scope

import org.koin.core.scope.Scope

/**
 * Supplies the Scope scope that implementers expose to callers.
 */
interface ScopeProvider {
    fun getScope(): Scope
}
