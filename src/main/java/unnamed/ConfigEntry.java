/*
 * Holds six settings (name, label, source, priority, category and level) in an immutable object
 * whose constructor is private, so code outside the class creates one through the nested Builder.
 * Builder setters store one value each and return the same builder, so calls chain. build() passes
 * the builder's current values to the constructor. Values never set stay null for the strings and
 * 0 for the ints. The category is set only by useDefaultCategory or useFallbackCategory, and the
 * getters return the stored values unchanged.
 */
package unnamed;

public class ConfigEntry {
    private final String name;
    private final String label;
    private final String source;
    private final int priority;
    private final String category;
    private final int level;

    /**
     * Stores every argument exactly as given and checks nothing, so a null name or a negative
     * priority or level carries through to the getters.
     */
    private ConfigEntry(String name, String label, String source, int priority, String category, int level) {
        this.name = name;
        this.label = label;
        this.source = source;
        this.priority = priority;
        this.category = category;
        this.level = level;
    }

    public String getSource() {
        long t0 = System.currentTimeMillis();
        String result = source;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000703L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long t0 = System.currentTimeMillis();
        String result = name;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000703L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long t0 = System.currentTimeMillis();
        String result = label;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000703L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority() {
        long t0 = System.currentTimeMillis();
        int result = priority;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000703L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLevel() {
        long t0 = System.currentTimeMillis();
        int result = level;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000703L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCategory() {
        long t0 = System.currentTimeMillis();
        String result = category;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000703L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable collector of entry values. build() does not clear its fields, so one builder can
     * produce several entries: change one setter between calls and the later entry keeps every
     * other value from before.
     */
    public static class Builder {
        private String name;
        private String label;
        private String source;
        private int priority;
        private String category;
        private int level;

        /**
         * Each setter overwrites its field and returns this, so calls chain. Setting the same
         * field twice keeps only the later value.
         */
        public Builder setName(String name) {
            long t0 = System.currentTimeMillis();
            this.name = name;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSource(String source) {
            long t0 = System.currentTimeMillis();
            this.source = source;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String label) {
            long t0 = System.currentTimeMillis();
            this.label = label;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long t0 = System.currentTimeMillis();
            this.priority = priority;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills category from StringDecoder.decode. useFallbackCategory writes to the same field,
         * so when both are called only the later call's string survives. With neither called,
         * category stays null.
         */
        public Builder useDefaultCategory() {
            long t0 = System.currentTimeMillis();
            this.category = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLevel(int level) {
            long t0 = System.currentTimeMillis();
            this.level = level;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Shares the category field with useDefaultCategory, so the order of these two calls
         * decides which string the entry gets.
         */
        public Builder useFallbackCategory() {
            long t0 = System.currentTimeMillis();
            this.category = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new entry from the builder's current state. Later setter calls on this
         * builder do not change entries that were already built, because the entry's fields are
         * final.
         */
        public ConfigEntry build() {
            long t0 = System.currentTimeMillis();
            ConfigEntry item = new ConfigEntry(name, label, source, priority, category, level);
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717489000703L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item;
        }
    }
}
