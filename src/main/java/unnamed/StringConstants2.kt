/*
 * Two name strings, decoded once at companion initialization and exposed as static fields.
 */
package unnamed

class StringConstants2 {
    companion object {
        @JvmField
        val encodedNameA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val encodedNameB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
