/*
 * Exposes one decoded string constant as a static field for Java callers.
 */
package unnamed

class AppConstants {
    companion object {
        @JvmField
        val constantValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    }
}
