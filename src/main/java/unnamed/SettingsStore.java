/*
 * Wraps one string setting in a lazily created singleton; reads and writes go to the
 * MediaStorePrefs singleton under one key, which is computed once when the class is initialized,
 * and reads pass the empty string as the default.
 */
package unnamed;

public class SettingsStore {
    private static volatile SettingsStore instance;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        // The first check skips the lock once the instance exists; the check inside the lock stops
        // two racing threads from each building one, and the volatile field publishes the finished
        // object to threads that never take the lock.
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    private static final String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String getString() {
        return MediaStorePrefs.getInstance().getString(settingKey, "");
    }
    public void setString(String value) {
        MediaStorePrefs.getInstance().putString(settingKey, value);
    }
}
