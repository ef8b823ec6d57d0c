package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's key-value stores (MMKV): set up once at start, one store per name.
 */
public final class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    private final Map<String, MMKV> stores = new ConcurrentHashMap<>();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        MMKV.initialize(CommonHelper.getApplication());
    }

    public MMKV getMmkv(String name) {
        MMKV store = stores.get(name);
        if (store == null) {
            store = MmkvProvider.openMmkv(name);
            stores.put(name, store);
        }
        return store;
    }

    /** Empties every store opened through this manager. */
    public void clearAll() {
        for (MMKV store : stores.values()) {
            store.clearAll();
        }
    }
}
