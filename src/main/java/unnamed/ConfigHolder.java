package unnamed;

/** Keeps the latest user config applied by SessionManager2. */
public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();
    private volatile AdConfig8 config;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void update(AdConfig8 config) {
        this.config = config;
    }

    public AdConfig8 getConfig() {
        return config;
    }
}
