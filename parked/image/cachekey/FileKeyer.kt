/*
 * Keys a file by its path, plus its last-modified time when includeModified is set.
 */
package image.cachekey

import b3.j_2
import java.io.File

class FileKeyer(private val includeModified: Boolean) : Keyer<File> {

    override fun key(data: File, options: j_2) = if (includeModified) {
        "${data.path}:${data.lastModified()}"
    } else {
        data.path
    }
}
