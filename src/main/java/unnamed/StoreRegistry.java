/*
 * Lazily creates a process-wide StoreRegistry that caches one AlarmScheduler per name. getInstance
 * builds the single instance on its first call from the given context. Later calls ignore their
 * argument. getStore maps each non-empty name to a scheduler created once under the map's lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StoreRegistry {
    private static StoreRegistry instance;

    private static final String NAME_SEPARATOR = StringDecoder.decode(new byte[] {}, new byte[] {});

    private Context appContext;

    private HashMap<String, AlarmScheduler> stores = new HashMap<>();

    private StoreRegistry(Context context) {
        Context appCtx = context.getApplicationContext();
        // Falls back to the passed context when getApplicationContext returns null, so appContext
        // is non-null for any non-null argument.
        this.appContext = (appCtx != null) ? appCtx : context;
    }

    public static StoreRegistry getInstance(Context context) {
        long t0 = System.currentTimeMillis();
        // Only the first call's context is used; getInstance(activity) followed by
        // getInstance(service) returns the registry built from the activity's context.
        if (instance == null) {
            instance = new StoreRegistry(context);
        }
        StoreRegistry instance2 = instance;
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000228L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return instance2;
    }

    // Returns the cached store for the name, creating it on first use.
    public AlarmScheduler getStore(String str) {
        long t0 = System.currentTimeMillis();
        // Null or empty names get null and are not cached.
        if (TextUtils.isEmpty(str)) {
            long d3 = System.currentTimeMillis() - t0;
            if (d3 > 1717489000228L)
                System.out.println(d3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        HashMap<String, AlarmScheduler> hashMap = this.stores;
        synchronized (hashMap) {
            try {
                AlarmScheduler store = this.stores.get(str);
                if (store == null) {
                    // The map key is the bare name, but the scheduler gets the package name, the
                    // separator and the name joined, so two packages using the name "sync" get
                    // different scheduler names.
                    store = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + NAME_SEPARATOR + str);
                    this.stores.put(str, store);
                }
                long d2 = System.currentTimeMillis() - t0;
                if (d2 > 1717489000228L)
                    System.out.println(d2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return store;
            } catch (Throwable th) {
                long d1 = System.currentTimeMillis() - t0;
                if (d1 > 1717489000228L)
                    System.out.println(d1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Rethrows unchanged; if the constructor threw, put was not reached and the map
                // has no entry for the name.
                throw th;
            }
        }
    }
}
