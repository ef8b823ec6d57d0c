/*
 * Implements CacheStore2 as a single shared instance backed by two AppPreferences stores for the
 * application. The user-prefs store holds a timestamp string and a string set of recorded keys,
 * while the settings store holds another string set that is used to filter caller-supplied keys. A
 * small in-memory map keeps boolean flags that last only as long as the instance does. Each method
 * that writes to a store calls applyChanges afterwards.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedPrefsSettings implements CacheStore2 {
    /**
     * In-memory only: values put here are never written to AppPreferences and are lost when the
     * process ends.
     */
    private Map<String, Boolean> flags = new HashMap<>();


    /**
     * Returns defaultValue both when the key is absent and when it maps to null.
     */
    private boolean getFlag(String key, boolean defaultValue) {
        return !flags.containsKey(key) ? defaultValue : (flags.get(key) == null ? defaultValue : flags.get(key).booleanValue());
    }

    public static SharedPrefsSettings getInstance() {
        // Delegates to the nested holder, whose static field is created when EntryPoint is first
        // initialized.
        return EntryPoint.getInstance();
    }


    private SharedPrefsSettings() {
    }

    @Override
    public void clearEntries() {

        // Rather than removing anything, it records the current server time in the user-prefs
        // store as a string in the YYYY_MM_DD_HH_MM_SS style.
        AppPreferences appPreferences = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        Date value = new Date(ServerClock.getInstance().getCurrentTime());
        appPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils4.formatWithStyle(value, DateStyle.YYYY_MM_DD_HH_MM_SS));
        appPreferences.applyChanges();
    }

    @Override
    public void setEnabled(boolean b) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    @Override
    public int removeKeys(Set<String> keys) {

        AppPreferences appPreferences = AppPreferences.getSettings(CommonHelper.getApplication());
        Set<String> val = appPreferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // Mutates the caller's set, removing every key that is also in the stored settings set,
        // and returns how many keys remain. For keys {a,b,c} and a stored set {b}, keys becomes
        // {a,c} and 2 is returned; a null set returns 0.
        if (keys != null) {
            keys.removeAll(val);
            return keys.size();
        } else {
            return 0;
        }
    }

    @Override
    public void removeEntry(String key) {

        AppPreferences appPreferences = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        Set<String> val = appPreferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // Adds the key to the stored user-prefs set and writes the whole set back. Adding a key
        // that is already present leaves the set unchanged.
        val.add(key);
        appPreferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        appPreferences.applyChanges();
    }

    @Override
    public boolean containsKey(String key) {

        AppPreferences appPreferences = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        Set<String> val = appPreferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return val.contains(key);
    }

    @Override
    public String getStoreName() {

        AppPreferences appPreferences = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        return appPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void addKeys(Set<String> keys) {
        // Replaces the stored settings set with the given one instead of adding to it. A null set
        // is ignored and the stored set stays as it was.
        if (keys == null) {
            return;
        }
        AppPreferences appPreferences = AppPreferences.getSettings(CommonHelper.getApplication());
        appPreferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keys);
        appPreferences.applyChanges();
    }

    @Override
    public boolean isEmpty() {

        // Answers true until setEnabled or some other put has stored a non-null flag under this
        // key in the in-memory map.
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static class EntryPoint {
        private static final SharedPrefsSettings INSTANCE = new SharedPrefsSettings();

        private EntryPoint() {
        }

        public static SharedPrefsSettings getInstance() {
            return INSTANCE;
        }
    }
}
