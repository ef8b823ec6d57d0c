/*
 * Holds two string constants that StringDecoder decodes at class initialization and JvmField
 * exposes as static fields.
 */
package unnamed

class PathKeys {
    companion object {
        @JvmField
        val pathKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val nameKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
