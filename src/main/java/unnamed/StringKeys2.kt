/*
 * Holds three decoded string constants as static fields, each computed once by StringDecoder when
 * the companion initializes.
 */
package unnamed

class StringKeys2 {
    companion object {
        @JvmField
        val versionKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val tagKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val prefKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
