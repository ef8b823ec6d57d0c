package unnamed;

import androidx.annotation.Nullable;

/**
 * Decides which messages LogWriter2 writes, with the LogConfig it was made with.
 */
public abstract class LogFilter {

    private final LogConfig config;

    public LogFilter(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    public abstract boolean shouldLog(int level, @Nullable String tag);
}
