/*
 * Abstract closable cache entry exposing a buffered byte source and optional metadata.
 */
package imagecache

import fileio.BufferedSource
import java.io.Closeable

abstract class CacheSnapshot : Closeable {
    abstract val metadata: SnapshotMetadata?

    abstract val source: BufferedSource

    abstract class SnapshotMetadata
}
