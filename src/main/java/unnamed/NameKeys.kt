/*
 * Declares two top-level string constants, which Java sees as static fields of NameKeys.
 */
@file:JvmName("NameKeys")

package unnamed

@JvmField
val firstNameKey: String = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

@JvmField
val secondNameKey: String = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
