/*
 * Holds one decoded tag string behind a read-only companion property.
 */
package unnamed

class TagHolder {

    companion object {

        private val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf());

        val tagValue: String
            get() = tag
    }
}
