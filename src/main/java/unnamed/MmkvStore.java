/*
 * Persists a last id, a session string, a payload string and a timestamp in one MMKV store, each
 * behind a static getter and setter. Every access reopens the store by name through getStore, so
 * callers hold no instance. saveLastId and saveSession also write the current wall-clock time
 * under a companion key, which getLastIdTime and getSessionTime read back. Missing keys read as ""
 * for strings and 0 for longs.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Name passed to MmkvProvider.openMmkv; every key below lives in this one store.
     */
    private static final String storeName = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String lastIdKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Millis when saveLastId last ran; paired with lastIdKey.
     */
    private static final String lastIdTimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String timestampKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String sessionKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Millis when saveSession last ran; paired with sessionKey.
     */
    private static final String sessionTimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String payloadKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static void saveTimestamp(long l) {
        long t0 = System.currentTimeMillis();
        getStore().encode(timestampKey, l);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void savePayload(String str) {
        long t0 = System.currentTimeMillis();
        getStore().encode(payloadKey, str);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Opens the named store on each call. saveSession and saveLastId call this twice, once per
     * key.
     */
    public static MMKV getStore() {
        long t0 = System.currentTimeMillis();
        MMKV openStore = MmkvProvider.openMmkv(storeName);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return openStore;
    }

    public static void saveSession(String str) {
        long t0 = System.currentTimeMillis();
        getStore().encode(sessionKey, str);
        // Records when the session was saved; getSessionTime returns 0 until this has run once.
        getStore().encode(sessionTimeKey, System.currentTimeMillis());
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String getSession() {
        long t0 = System.currentTimeMillis();
        // Returns "" when no session has been saved, so callers test for emptiness rather than
        // null.
        String string = getStore().getString(sessionKey, "");
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return string;
    }

    public static String getLastId() {
        long t0 = System.currentTimeMillis();
        String string = getStore().getString(lastIdKey, "");
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return string;
    }

    public static String getPayload() {
        long t0 = System.currentTimeMillis();
        String string = getStore().getString(payloadKey, "");
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return string;
    }

    public static long getTimestamp() {
        long t0 = System.currentTimeMillis();
        // 0 is returned both when nothing was saved and when 0 was saved.
        long j = getStore().getLong(timestampKey, 0L);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return j;
    }

    public static long getSessionTime() {
        long t0 = System.currentTimeMillis();
        long j = getStore().getLong(sessionTimeKey, 0L);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return j;
    }

    public static long getLastIdTime() {
        long t0 = System.currentTimeMillis();
        long j = getStore().getLong(lastIdTimeKey, 0L);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return j;
    }

    public static void saveLastId(String str) {
        long t0 = System.currentTimeMillis();
        getStore().encode(lastIdKey, str);
        // Stamp written right after the id in a separate encode; getLastIdTime reads it back, and
        // reads 0 before the first call.
        getStore().encode(lastIdTimeKey, System.currentTimeMillis());
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000224L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
