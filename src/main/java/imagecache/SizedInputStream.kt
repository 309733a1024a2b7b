/*
 * Delegating stream whose available() reports a large fixed count until any read hits end of
 * stream, and zero after that.
 */
package imagecache

import java.io.InputStream

class SizedInputStream(private val stream: InputStream) : InputStream() {
    // reported as available until the wrapped stream hits its end
    var remaining = 1073741824
    override fun available(): Int = remaining
    override fun close() = stream.close()
    override fun read(): Int = stream.read().also {
        if (it == -1) {
            remaining = 0
        }
    }

    /**
     * skip delegates without touching remaining, so available stays large even if skipping reaches
     * the end.
     */
    override fun skip(n: Long): Long = stream.skip(n)
    override fun read(b: ByteArray): Int = stream.read(b).also {
        if (it == -1) {
            remaining = 0
        }
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len).also {
        if (it == -1) {
            remaining = 0
        }
    }
}
