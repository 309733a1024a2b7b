/*
 * Wraps LruCore as a CacheStore whose string keys are turned into SHA-256 hex names before any
 * lookup or edit. Reads return Snapshot handles and edits return Editor handles. Each handle can
 * turn into the other (Editor.commit and Snapshot.edit), and that switch runs under the LruCore
 * lock.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class SnapshotCache(
    maxSize: Long,
    override val directory: FileSystem,
    path: Path,
    cleanupDispatcher: CoroutineDispatcher,
) : CacheStore {
    val cache = LruCore(maxSize, directory, path, cleanupDispatcher)

    override fun get(key: String): Snapshot? {
        // Hashing gives every key a fixed 64-character hex name, so a key of any length or charset
        // maps to a usable entry name. The result is null when LruCore returns no entry.
        return cache.get(key.encodeUtf8().sha256().hex())?.let { Snapshot(it) }
    }

    override fun edit(key: String): Editor? {
        return cache.edit(key.encodeUtf8().sha256().hex())?.let { Editor(it) }
    }

    /**
     * file(1) is the file being written and file(0) the clean one, matching the indices that
     * Snapshot reads from entry.files.
     */
    class Editor(val editor: LruCore.EditSession) {
        fun abort() {
            editor.complete(false)
        }

        fun commit(): Snapshot? {
            val lru = editor.cache
            var s: LruCore.SnapshotEntry?
            synchronized(lru) {
                // Completing the edit and reading the entry back happen under one lock, so no
                // other caller can change the entry between the two steps.
                editor.complete(true)
                s = lru.get(editor.entry.key)
            }
            return s?.let { Snapshot(it) }
        }

        fun newFile(): Path {
            return editor.file(1)
        }

        fun cleanFile(): Path {
            return editor.file(0)
        }
    }

    class Snapshot(
        val entry: LruCore.SnapshotEntry,
    ) : CacheStore.SnapshotHandle {
        override fun getCleanFile(): Path {
            // Asking for a path after close makes check throw IllegalStateException.
            check(!entry.closed) { "snapshot is closed" }
            return entry.entry.files[0]
        }

        override fun getDirtyFile(): Path {
            check(!entry.closed) { "snapshot is closed" }
            return entry.entry.files[1]
        }

        override fun close() {
            entry.close()
        }

        override fun edit(): Editor? {
            val sl = entry
            val lru = sl.cache
            var e: LruCore.EditSession?
            synchronized(lru) {
                // The snapshot is closed before the edit opens, both under the lock. A null from
                // lru.edit gives a null Editor.
                sl.close()
                e = lru.edit(sl.entry.key)
            }
            return e?.let { Editor(it) }
        }
    }
}
