/*
 * Immutable record of one configuration entry: a name, a description, a URL, an icon URL and an
 * integer priority. The constructor sets these once, and the fields are final. The nested Builder
 * collects the same five values through chainable setters. build() then passes them to the
 * constructor in its parameter order. Getters return the stored fields unchanged, and each
 * accessor times itself, printing only when the elapsed milliseconds pass a fixed threshold.
 */
package unnamed;

public class ConfigEntry2 {
    /**
     * Final fields mean an entry cannot change after construction. Any variation needs a new
     * instance.
     */
    private final int priority;
    private final String name;
    private final String iconUrl;
    private final String description;
    private final String url;

    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = priority;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717489000703L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Parameter order (name, description, url, iconUrl, priority) differs from the field order.
     * Swapping two of the four String arguments still compiles, so callers must match positions
     * carefully.
     */
    public ConfigEntry2(String name, String description, String url, String iconUrl,
        int priority) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.iconUrl = iconUrl;
        this.priority = priority;
    }

    /**
     * Builder fields left unset keep Java defaults. A fresh builder's build() therefore yields
     * null strings and priority 0.
     */
    public static class Builder {
        /**
         * Each call creates a new entry from the builder's current values. Later setter calls do
         * not affect entries that were already built, because their fields are final and the
         * Strings are immutable.
         */
        public ConfigEntry2 build() {
            long start = System.currentTimeMillis();
            ConfigEntry2 result =
                new ConfigEntry2(name, description, url, iconUrl, priority);
            long end =
                (System.currentTimeMillis() - start);
            if (end > 1717489000702L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns this so calls can chain. Calling it again overwrites the earlier priority.
         */
        public Builder setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long end =
                (System.currentTimeMillis() - start);
            if (end > 1717489000702L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Declared after the methods that use them, which Java allows for fields.
         */
        private int priority;
        private String name;
        private String iconUrl;
        private String description;
        private String url;

        /**
         * Stores null as given. Like every setter here, it returns the same builder.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long end =
                (System.currentTimeMillis() - start);
            if (end > 1717489000702L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A later call replaces the earlier description before build().
         */
        public Builder setDescription(String description) {
            long start = System.currentTimeMillis();
            this.description = description;
            long end =
                (System.currentTimeMillis() - start);
            if (end > 1717489000702L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No check is made on the URL text.
         */
        public Builder setIconUrl(String iconUrl) {
            long start = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long end =
                (System.currentTimeMillis() - start);
            if (end > 1717489000702L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The name is stored unchanged until build() copies it into the entry.
         */
        public Builder setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long end =
                (System.currentTimeMillis() - start);
            if (end > 1717489000702L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Returns whatever name was passed to the constructor, which may be null.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String result = name;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717489000703L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String result = iconUrl;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717489000703L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = description;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717489000703L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the URL as given at construction, unchanged.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = url;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717489000703L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
