/*
 * Holds two key strings, each decoded once when the companion initializes and exposed as static
 * fields through @JvmField.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val keyA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
