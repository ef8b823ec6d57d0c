/*
 * Declares a named store of string keys that callers can fill and empty in batches or one key at a
 * time, clear, query for a key or for emptiness, and switch on or off. removeKeys returns an int.
 */
package unnamed;

import java.util.Set;

public interface CacheStore2 {
    String TEXT_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String TEXT_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String TEXT_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String TEXT_D = StringDecoder.decode(new byte[]{},
            new byte[]{});

    void addKeys(Set<String> keys);

    void clearEntries();

    boolean containsKey(String key);

    String getStoreName();

    boolean isEmpty();

    int removeKeys(Set<String> keys);

    void removeEntry(String key);

    void setEnabled(boolean enabled);
}
