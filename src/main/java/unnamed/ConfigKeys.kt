/*
 * Holds one string constant, decoded once by StringDecoder when the class initializes.
 */
package unnamed

class ConfigKeys {
    companion object {
        @JvmField
        val configKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
