/*
 * Immutable settings that a LogFilter carries to LogWriter2, which drops messages below level and
 * uses tag when a call passes none; values can only be set through Builder.
 */
package unnamed;

/**
 * How LogWriter2 writes: tag, lowest level, whether debug output is on, how many stack lines.
 */
public final class LogConfig {

    private final boolean debugMode;
    private final int level;
    private final int maxLines;
    private final String tag;

    private LogConfig(Builder builder) {
        this.debugMode = builder.debugMode;
        this.level = builder.level;
        this.maxLines = builder.maxLines;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public int getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private boolean debugMode;
        /**
         * level starts at 0, below every android.util.Log priority (VERBOSE is 2), so an unset
         * level lets every message past LogWriter2's level check.
         */
        private int level;
        private int maxLines;
        /**
         * An empty tag counts as unset in LogWriter2, which then falls back to its own default.
         */
        private String tag = "";

        private Builder() {
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
