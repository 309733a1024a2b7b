/*
 * Creates the root scope under the ROOT qualifier and records that qualifier.
 */
package koin

import core.Koin
import qualifier.Qualifier
import scope.Scope
import java.util.concurrent.ConcurrentHashMap

class RootScope(koin: Koin) {
    val scopeQualifiers: HashSet<Qualifier> = hashSetOf()
    val rootScope: Scope = Scope(ROOT, koin)

    init {
        val scopes = ConcurrentHashMap<String, Scope>()
        scopeQualifiers.add(ROOT)
        // rootScope is already assigned here, because property initializers run before this later
        // init block.
        scopes["_root_"] = rootScope
    }

    companion object {
        val ROOT = Qualifier("_root_")
    }
}
