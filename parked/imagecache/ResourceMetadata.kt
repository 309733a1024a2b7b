/*
 * Public snapshot metadata subtype that declares no fields of its own.
 */
package imagecache

class ResourceMetadata : CacheSnapshot.SnapshotMetadata() {
}
