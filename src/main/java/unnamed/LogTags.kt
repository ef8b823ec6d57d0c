/*
 * Holds one tag string, decoded once at class initialization and exposed as a static field.
 */
package unnamed

class LogTags {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
