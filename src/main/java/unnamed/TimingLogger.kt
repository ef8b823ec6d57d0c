/*
 * Measures the time between successive log calls. Each call after the first builds a message with
 * a running call number and the gap in milliseconds.
 */
package unnamed

object TimingLogger {
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    private var lastTimeMillis: Long = 0;
    private var callCount = 1;

    fun log(tip: String) {
        val nowTimeMillis = System.currentTimeMillis();
        if (lastTimeMillis == 0L) {
            lastTimeMillis = nowTimeMillis;
            val finalTag = tip + StringDecoder.decode(byteArrayOf(), byteArrayOf());
        } else {
            // callCount starts at 1 and is incremented before use, so the second call is numbered
            // 2.
            val nextCount = ++callCount;
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextCount + "," + tip + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (nowTimeMillis - lastTimeMillis);
        }
        lastTimeMillis = nowTimeMillis;
    }
}
