/*
 * Holds one decoded default string, exposed as a static field.
 */
package unnamed

object Defaults {
    @JvmField
    val defaultValue = StringDecoder.decode(byteArrayOf(), byteArrayOf());
}
