/*
 * Replaces MMKV under Robolectric with in-memory maps. The static STORES map gives each id one
 * MMKV object, so defaultMMKV and repeated mmkvWithID calls with the same id share values, and the
 * resetter empties it between tests. Each shadowed object has its own values map: every encode and
 * put writes to it, and every decode and get reads from it, falling back to the caller's default
 * when a key is absent. The SharedPreferences-style put and remove methods return the real object,
 * so chained calls land in the same map.
 */
package com.syvetor.jieya;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV keeps its values in a native library that a JVM cannot load; under Robolectric (tests and the
 * app launcher) this shadow keeps each store's values in memory instead. Registered in robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Keyed by store id only. The mode argument is dropped, so the same id opened with different
     * modes returns the same store.
     */
    private static final Map<String, MMKV> STORES = new HashMap<>();

    /**
     * Holds this store's values boxed, exactly as written. A later put to a key replaces the
     * earlier value, even one of a different type.
     */
    private final Map<String, Object> values = new HashMap<>();

    /**
     * The MMKV object this shadow backs, returned by the editor-style methods.
     */
    @RealObject
    private MMKV self;

    /**
     * Robolectric calls this between tests, so no store or value carries over into the next test.
     */
    @Resetter
    public static void reset() {
        STORES.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds a path under the app's files directory. Nothing is created on disk here.
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        return mmkvWithID("DefaultMMKV");
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        // Creates the store on the first request for an id. Every later request with that id gets
        // the same object and therefore the same values.
        return STORES.computeIfAbsent(id, key -> Shadow.newInstanceOf(MMKV.class));
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        return mmkvWithID(id);
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key) {
        // A missing key reads as 0L here, while decodeString(key) without a default reads as null.
        return get(key, 0L);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected String decodeString(String key) {
        return get(key, null);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values.remove(key);
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        values.remove(key);
        // Returns the real object as an Editor, so a chain such as remove(a).putInt(b, 1) keeps
        // writing into this shadow's map.
        return self;
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        put(key, value);
        return self;
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        put(key, value);
        return self;
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        put(key, value);
        return self;
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        put(key, value);
        return self;
    }

    @Implementation
    protected void clearAll() {
        // Empties only this store, not the other ids in STORES.
        values.clear();
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * Always reports success. The write replaces any earlier value for the key, whatever its type.
     */
    private boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        // A stored null and a missing key read alike, because both return the default. For
        // example, encode(key, (String) null) followed by decodeString(key, "x") gives "x".
        Object value = values.get(key);
        // The cast is unchecked, so read each key back with the type it was written with: an int
        // stored with encode and read through decodeLong fails when the caller unboxes it as Long.
        return value == null ? defaultValue : (T) value;
    }
}
