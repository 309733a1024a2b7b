/*
 * Cache snapshot backed by a source handed in at construction. Reading the source after close
 * throws, and close marks the entry closed and quietly closes that source. Both members lock the
 * entry while they run.
 */
package imagecache

import buffering.Buffering
import fileio.BufferedSource
import fileio.FileSystem
import fileio.Path
import imageutil.ImageUtils
import java.io.File

class FileCacheEntry(
    source: BufferedSource?,
    private val fileProvider: () -> File,
    override val metadata: SnapshotMetadata?
) : CacheSnapshot() {
    private val _source: BufferedSource? = source
    /**
     * Set once by close and never reset, so the entry cannot be reused afterwards.
     */
    private var closed = false

    @get:Synchronized
    override val source: BufferedSource
        get() {
            check(!closed) { "closed" }
            return _source ?: run {
                // no file path is ever set, so this fails with a NullPointerException
                val file: Path? = null
                Buffering.buffer(FileSystem.SYSTEM.source(file!!))
            }
        }

    @Synchronized
    override fun close() {
        closed = true
        _source?.let { ImageUtils.closeQuietly(it) }
    }
}
