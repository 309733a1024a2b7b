/*
 * Cache snapshot over a file on the given file system. Closing marks it closed, then quietly
 * closes the opened source, if any, and the optional closeable it was given. Metadata is always
 * null.
 */
package imagecache

import buffering.Buffering
import fileio.BufferedSource
import fileio.FileSystem
import fileio.Path
import fileio.RealBufferedSource
import imageutil.ImageUtils
import java.io.Closeable

class FileSystemCacheEntry(
    private val path: Path,
    private val fileSystem: FileSystem,
    private val key: String,
    private val closeable: Closeable?
) : CacheSnapshot() {
    private var closed = false
    private var sink: RealBufferedSource? = null
    override val metadata: SnapshotMetadata? = null

    @get:Synchronized
    override val source: BufferedSource
        get() {
            check(!closed) { "closed" }
            var local = sink
            // The file is opened only on the first read of source, and later reads return that
            // same buffer.
            if (local == null) {
                local = Buffering.buffer(fileSystem.source(path))
                sink = local
            }
            return local
        }

    @Synchronized
    override fun close() {
        closed = true
        sink?.let { ImageUtils.closeQuietly(it) }
        closeable?.let { ImageUtils.closeQuietly(it) }
    }
}
