/*
 * Value key comparing source, optional name and kind, so equal triples collide in hash maps and
 * sets.
 */
package app.key

import app.resource.ResourceKind
import app.resource.ResourceSource

class ResourceKey(val source: ResourceSource, val name: String?, val kind: ResourceKind) : ResourceKeyBase() {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is ResourceKey && source == other.source && name == other.name && kind == other.kind
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null name hashes as 0, consistent with equals treating two nulls alike.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
