package unnamed;

/**
 * Reads and writes one string value under a single fixed key in a PrefsStore. The store is opened
 * over the application with a fixed store name.
 */
public class KeyValueStore {
    private final PrefsStore spUtil;

    public KeyValueStore() {
        // The store is opened at construction, so AppBootstrap must already hold the application
        // when this class is instantiated.
        spUtil = new PrefsStore(AppBootstrap.getApplication(), encrypt.decode(new byte[]{}, new byte[]{}));
    }

    public String readValue() {
        long startTime = System.currentTimeMillis();
        // Returns whatever PrefsStore.getString yields for the fixed key; writeValue overwrites
        // that same key.
        String str = spUtil.getString(encrypt.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000341L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void writeValue(String str) {
        long startTime = System.currentTimeMillis();
        spUtil.saveString(encrypt.decode(new byte[]{}, new byte[]{}), str);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000341L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
    }
}
