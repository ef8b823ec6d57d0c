/*
 * Turns a level name into an android.util.Log threshold once, in the constructor, and answers
 * whether a given priority reaches it.
 */
package unnamed;

public class LogLevel {

    private final boolean strictMode = false;
    private final boolean enabled = true;
    private final int maxLevel = 100;
    /**
     * Starts at 100, above every android.util.Log priority, so if no name matches, isLevelEnabled
     * rejects them all.
     */
    private int currentLevel = maxLevel;

    public LogLevel() {
        parseLevelName();
    }

    // Maps the configured level name to an android.util.Log priority
    private synchronized void parseLevelName() {
        // The first equal name wins; a null or unmatched item keeps currentLevel.
        String item = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (item != null) {
            if (item.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentLevel = android.util.Log.ASSERT;

            } else if (item.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentLevel = android.util.Log.ERROR;

            } else if (item.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentLevel = android.util.Log.WARN;

            } else if (item.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentLevel = android.util.Log.INFO;

            } else if (item.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentLevel = android.util.Log.DEBUG;

            } else if (item.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentLevel = android.util.Log.VERBOSE;

            }
        }
    }

    
    public final boolean isLevelEnabled(int level) {
        // Inclusive: at WARN (5), ERROR (6) passes and INFO (4) fails.
        return level >= currentLevel;
    }

    
    public final boolean isAvailable() {
        // Also needs strictMode to be false, checked through isDisabled.
        return enabled && !isDisabled();
    }

    
    public final boolean isDisabled() {
        return !enabled || strictMode;
    }
}
