/*
 * Process-wide registry that maps component keys to AdData2 loaders, holds one shared AdLoader3
 * helper, and runs a one-time setup. The single instance comes from InstanceHolder.
 * registerLoader, getLoader and removeLoader share the loaders map, and all of them ignore a null
 * or empty key. init sets the initialized and ready flags and then sets up CacheManager2; after
 * that, isReady returns true and later init calls report success at once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderRegistry {

    /**
     * init sets initialized and then ready, both before CacheManager2.init, and nothing in this
     * class ever clears either flag.
     */
    private final AtomicBoolean initialized = new AtomicBoolean();
    private final AtomicBoolean ready = new AtomicBoolean();
    /**
     * Keyed by component key. put replaces the loader for a key that is already present, and a
     * null loader can be stored, which getLoader then returns just as it would for a missing key.
     */
    private final ArrayMap<String/*componentKey*/, AdData2> loaders = new ArrayMap<>();
    /**
     * Created once together with the registry and returned as-is by getHelper, so every caller
     * shares the same AdLoaderImpl2 object.
     */
    private final AdLoader3 helper = new AdLoaderImpl2();

    private AdLoaderRegistry() {
    }

    public static AdLoaderRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void removeLoader(String componentKey) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(componentKey)) loaders.remove(componentKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader3 getHelper() {
        long startTime = System.currentTimeMillis();
        AdLoader3 result = helper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void registerLoader(String componentKey, AdData2 loader) {
        long startTime = System.currentTimeMillis();
        // 空的 key 不注册
        if (!TextUtils.isEmpty(componentKey)) loaders.put(componentKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdData2 getLoader(String componentKey) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(componentKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns null both for an unknown key and for a key registered with a null loader, so
        // callers cannot tell the two apart.
        AdData2 loader = loaders.get(componentKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void init(Context context, AdConfig2 config, StatListener listener) {
        long startTime = System.currentTimeMillis();
        // config is never read in this method. Once ready is set, a later call only fires
        // listener.onSuccess, so the context passed on that call is ignored.
        if (ready.get()) {
            if (listener != null) listener.onSuccess();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached only when initialized is set but ready is not; the call returns without
        // notifying the listener.
        if (initialized.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized.set(true);

        // ready is set before CacheManager2.init runs, so a call that re-enters init from inside
        // that setup already sees ready and gets onSuccess straight away.
        ready.set(true);

        CacheManager2.getInstance().init(context);
        if (listener != null) listener.onSuccess();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final class InstanceHolder {

        /**
         * Built when the JVM first initializes InstanceHolder, so the registry is created once
         * without explicit locking.
         */
        private static final AdLoaderRegistry INSTANCE = new AdLoaderRegistry();

        private InstanceHolder() {
        }

        public static AdLoaderRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

    }

}
