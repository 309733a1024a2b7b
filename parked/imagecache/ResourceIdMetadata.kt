/*
 * Snapshot metadata that carries a single integer resource id.
 */
package imagecache

class ResourceIdMetadata(val resourceId: Int) : CacheSnapshot.SnapshotMetadata() {
}
