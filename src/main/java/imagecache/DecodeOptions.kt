/*
 * Decode settings pair; DEFAULT has a sample size of 0 and is disabled.
 */
package imagecache

class DecodeOptions(val sampleSize: Int, val isEnabled: Boolean) {
    companion object {
        val DEFAULT = DecodeOptions(0, false)
    }
}
