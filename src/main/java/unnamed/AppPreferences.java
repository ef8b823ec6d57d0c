/*
 * Wraps Android SharedPreferences files behind factory methods that open a named file in mode 0
 * (MODE_PRIVATE) and pair it with one editor. Reads go straight to SharedPreferences and return
 * the caller's default when no store is attached. Writes are staged in the held editor and reach
 * storage only through commit2 (synchronous), applyChanges (a commit handed to ThreadUtils2), or
 * clear2. getSingleton caches one wrapper, while the other factories build a new wrapper on each
 * call. clearAll wipes three of these files, the MmkvManager store and all WebView storage in one
 * call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class AppPreferences {
    /**
     * Filled only by getSingleton; the other factories never read or set it.
     */
    private static volatile AppPreferences instance;
    /**
     * Shared by every put method, so edits accumulate across calls until commit2, applyChanges or
     * clear2 writes them.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    private AppPreferences() {
    }

    public static AppPreferences getDefault(Context context) {
        // The file name is decoded on each call, and each call returns a new wrapper with its own
        // editor.
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static AppPreferences getSettings(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Each clear2 commits synchronously. open returns null for a null context, so the chained
     * calls require a non-null context or they throw NullPointerException.
     */
    public static void clearAll(Context context) {
        getUserPrefs(context).clear2();
        getSettings(context).clear2();
        getCache(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public static AppPreferences getCache(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Returns null for a null context, or when getSharedPreferences or edit throws, so every
     * factory can return null. For example, open(null, "x", 0) returns null without touching
     * storage.
     */
    public static AppPreferences open(Context context, String str, int mode) {
        if (context == null) {
            return null;
        }
        try {
            AppPreferences appPreferences = new AppPreferences();
            SharedPreferences sharedPreferences = context.getSharedPreferences(str, mode);
            appPreferences.preferences = sharedPreferences;
            appPreferences.editor = sharedPreferences.edit();
            return appPreferences;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hands a synchronous commit to ThreadUtils2.postToMainThread; the caller returns at once and
     * the commit's boolean result is discarded.
     */
    private static void commitInBackground(final SharedPreferences.Editor editor) {
        ThreadUtils2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Opens the three application stores once, so their files start loading before first real use;
     * the returned wrappers are thrown away.
     */
    public static void warmUp() {
        getCache(CommonHelper.getApplication());
        getUserPrefs(CommonHelper.getApplication());
        getSettings(CommonHelper.getApplication());
    }

    /**
     * If open returns null, instance stays null and the next call tries again with that call's
     * context.
     */
    public static AppPreferences getSingleton(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    public static AppPreferences getUserPrefs(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (this.editor == null && this.preferences != null) {
            this.editor = this.preferences.edit();
        }
    }

    public boolean contains(String str) {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences == null || str == null) {
            return false;
        }
        return sharedPreferences.contains(str);
    }

    /**
     * With no store attached, the default comes back, the same result SharedPreferences gives for
     * a missing key.
     */
    public int getInt(String str, int defaultValue) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences != null ? sharedPreferences.getInt(str, defaultValue) : defaultValue;
    }

    public float getFloat(String str, float defaultValue) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences != null ? sharedPreferences.getFloat(str, defaultValue) : defaultValue;
    }

    /**
     * Only stages the value, and silently drops it when no editor is held; nothing is stored until
     * a commit.
     */
    public void putBoolean(String str, boolean value) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(str, value);
        }
    }

    @TargetApi(11)
    public void putStringSet(String str, Set<String> set) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putStringSet(str, set);
        }
    }

    public boolean getBoolean(String str, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences != null ? sharedPreferences.getBoolean(str, defaultValue) : defaultValue;
    }

    public void putLong(String str, long value) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putLong(str, value);
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Unlike the getters, this dereferences preferences without a null check.
        this.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @TargetApi(11)
    public Set<String> getStringSet(String str, Set<String> set) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences != null ? sharedPreferences.getStringSet(str, set) : set;
    }

    public void putString(String str, String value) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putString(str, value);
        }
    }

    public void putFloat(String str, float value) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putFloat(str, value);
        }
    }

    /**
     * Writes every staged edit synchronously and returns the commit's success; it returns false
     * when no editor is held.
     */
    public boolean commit2() {
        SharedPreferences.Editor editor = this.editor;
        return editor != null ? editor.commit() : false;
    }

    public long getLong(String str, long defaultValue) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences != null ? sharedPreferences.getLong(str, defaultValue) : defaultValue;
    }

    /**
     * Clearing through the held editor also discards any edits staged in it. Without an editor, a
     * new one is created, kept for later puts, and used to clear.
     */
    public void clear2() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.clear().commit();
            return;
        }
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            this.editor = edit;
            edit.clear().commit();
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void remove2(String str) {
        // Uses a fresh editor and commits at once, leaving edits staged in the held editor
        // uncommitted.
        this.preferences.edit().remove(str).commit();
    }

    /**
     * Asynchronous counterpart of commit2: it reports nothing, and the commit happens whenever the
     * posted task runs.
     */
    public void applyChanges() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    public String getString(String str, String defaultValue) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences != null ? sharedPreferences.getString(str, defaultValue) : defaultValue;
    }

    public Map<String, ?> getAll() {
        // Returns whatever getAll yields, with no null check on preferences.
        return this.preferences.getAll();
    }

    public void putInt(String str, int value) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putInt(str, value);
        }
    }
}
