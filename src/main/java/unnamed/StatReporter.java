/*
 * Turns a list of Stat records into one JSON payload and hands it to a CacheWriter2.
 * StatUtils.buildStatsPayload builds the payload from the stats and the reporter's start time.
 * Each report call either sends one payload or returns without sending.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final CacheWriter2 uploader;
    /**
     * Read once from the monotonic elapsed-realtime clock when the reporter is built, so
     * wall-clock changes do not affect it.
     */
    private final long startTime;

    public StatReporter(CacheWriter2 uploader) {
        this.uploader = uploader;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> stats) {
        long g = System.currentTimeMillis();
        // A null or empty list returns before any payload is built.
        if (stats == null || stats.isEmpty()) {
            long e = System.currentTimeMillis();
            if (e - g > 1717489000782L) {
                System.out.println((e - g) + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return;
        }

        JSONObject payload = StatUtils.buildStatsPayload(stats, startTime);
        // A null payload from StatUtils means nothing is sent for this batch.
        if (payload == null) {
            long e = System.currentTimeMillis();
            if (e - g > 1717489000782L) {
                System.out.println((e - g) + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return;
        }
        // Reached only with a non-empty list and a non-null payload.
        uploader.send(payload);
        long e = System.currentTimeMillis();
        if (e - g > 1717489000782L) {
            System.out.println((e - g) + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }
}
