/*
 * Keeps one boolean flag in a PrefsStore: isEnabled reads it with a default of true and setEnabled
 * writes it. Each call times itself and prints the elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

public class BooleanPrefs {
    /**
     * Created once per instance from the application object and a decoded store name, and shared
     * by both methods.
     */
    private final PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // An absent key reads as true. setEnabled builds its key with the same decode call, so a
        // saved value is what this reads back.
        boolean enabled = this.store.getBooleanWithDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000341L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return enabled;
        } else {
            return enabled;
        }
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.store.saveBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000341L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
