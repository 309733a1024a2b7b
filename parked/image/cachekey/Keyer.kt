package image.cachekey

import b3.j_2

/**
 * Implementations map a value to a cache key; a null key means the value is not cached.
 */
interface Keyer<T: Any> {

    /**
     * Returns the cache key for [data].
     */
    fun key(data: T, options: j_2): String?
}
