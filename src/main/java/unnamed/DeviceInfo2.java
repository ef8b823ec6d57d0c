/*
 * Generates random identifiers: an MD5 digest of the Android ID joined with a random UUID, the
 * wall-clock time and the boot-relative nanoseconds, and a random nine-digit integer. Both methods
 * are timed and print only when a call exceeds a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class DeviceInfo2 {


    public static String generateUuid() {
        long startTime = System.currentTimeMillis();
        String androidId = "";
        // Any failure while reading the Android ID is swallowed and leaves the empty string, so
        // the digest still mixes in the UUID and the two time values.
        try {
            androidId = DeviceInfo3.getAndroidId(ModuleRegistry.getModule(AppConfig.class).getApplication());
        } catch (Exception ignored) {
        }
        String result = DigestUtil.md5OfString(androidId
                // 基于 UUID
                + UUID.randomUUID().toString()
                // 基于时间戳
                + System.currentTimeMillis()
                // 基于系统启动时间
                + SystemClock.elapsedRealtimeNanos()
        );
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717489000843L) System.out.println(elapsed + StringDecoder.decode(new byte[]{ } , new byte[]{ })); return result;
    }


    public static int generateRandomInt() {
        long startTime = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, and adding 100000000 gives 100000000 to
        // 999999998, so the result always has nine digits. A new Random seeded from nanoTime is
        // created on each call.
        int result = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717489000843L) System.out.println(elapsed + StringDecoder.decode(new byte[]{ } , new byte[]{ })); return result;
    }
}
