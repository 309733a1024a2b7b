/*
 * Internal metadata subtype that declares no fields of its own.
 */
package imagecache

internal class EmptyMetadata : CacheSnapshot.SnapshotMetadata() {
}
