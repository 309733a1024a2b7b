package scope

import sk.c_2

/**
 * Supplies the c_2 scope that implementers expose to callers.
 */
interface ScopeProvider {
    fun getScope(): c_2
}
