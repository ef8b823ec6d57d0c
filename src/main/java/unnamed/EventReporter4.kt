/*
 * Builds analytics events as JSON objects and sends each one through SensorsAnalytics.track2.
 * Every public method turns its arguments into a reason string and passes it with a fixed numeric
 * code to buildEvent, which also records AnalyticsReporter2.isAnalyticsEnabled(). The event is
 * then tracked. Install, warning and startup events are guarded by an AtomicBoolean, so only the
 * first call in the process sends. Session, count and result events go out on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventReporter4 {
    // One-shot flags: each of these events is reported at most once per process
    private val installSent = AtomicBoolean(false)
    private val warningSent = AtomicBoolean(false)
    private val startupSent = AtomicBoolean(false)
    private val resultSent = AtomicBoolean(false)

    /**
     * Puts the reason, the code and the current analytics-enabled flag under decoded keys. A
     * JSONException is printed and the partly filled object is still returned, so callers always
     * get an event to track.
     */
    private fun buildEvent(reason: String, code: Int): JSONObject {
        val event = JSONObject()
        try {
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reason)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                AnalyticsReporter2.isAnalyticsEnabled()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return event
    }

    /**
     * The reason is the session code, then a decoded string, then the three flags joined by
     * underscores. For example, 7 with true, false and true gives "7", the decoded string, then
     * "true_false_true".
     */
    fun reportSession(sessionCode: Int, isProActive: Boolean, isSuperActive: Boolean, isLifetimeActive: Boolean) {
        val reason = sessionCode.toString() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                isProActive + "_" + isSuperActive + "_" + isLifetimeActive
        val event = buildEvent(reason, 6)
        SensorsAnalytics.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportStartup(reason: String) {
        // compareAndSet succeeds for one caller only, even under concurrency. Every later call
        // sends nothing, because the flag is never reset.
        if (startupSent.compareAndSet(false, true)) {
            val event = buildEvent(reason, 3)
            SensorsAnalytics.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    /**
     * The reason is a decoded prefix followed by the index, so index 3 appends "3". The event is
     * sent with code 5 on every call.
     */
    fun reportCount(index: Int) {
        val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index, 5)
        SensorsAnalytics.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    /**
     * Sends with code 1 only on the first call, guarded the same way as startup.
     */
    fun reportInstall() {
        if (installSent.compareAndSet(false, true)) {
            val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsAnalytics.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    /**
     * The reason is the result code, then a decoded string, then one of two decoded strings chosen
     * by success.
     */
    fun reportResult(resultCode: Int, success: Boolean) {
        val reason = StringBuilder().apply {
            append(resultCode)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(if (success) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.toString()
        val event = buildEvent(reason, 4)
        SensorsAnalytics.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    /**
     * Sends with code 2 only on the first call. Later reasons are dropped, not queued.
     */
    fun reportWarning(reason: String) {
        if (warningSent.compareAndSet(false, true)) {
            val event = buildEvent(reason, 2)
            SensorsAnalytics.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }
}
