/*
 * Carries one set of ad settings (a name, slot id, token, loader and three flags) that callers
 * fill in through the nested Builder and read back through the getters. Builder.create seeds the
 * name, each with-method overwrites one builder field and returns the same builder for chaining,
 * and build copies every builder field into a fresh AdConfig through the public static setters.
 * The builder and the config are separate objects, so builder calls made after build do not reach
 * a config already built, though the AdLoader object is shared by reference. The fields are not
 * final, and the static setters and prependName are public, so any caller holding a built config
 * can still change it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Ad configuration assembled through {@link Builder}.
 * Every accessor wraps its work in an elapsed-time check whose threshold is never reached in practice.
 */
public class AdConfig {

    /**
     * Each field keeps its Java default (null or false) until a static setter or prependName
     * writes it, and no value is checked for null or format anywhere in this class.
     */
    private String    name;
    private String    slotId;
    private String    token;
    private AdLoader  adLoader;
    private boolean enabled;
    private boolean autoClose;
    private boolean debug;

    /**
     * Returns the field as it stands now, so the result includes any text added earlier by
     * prependName.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String slotId = this.slotId;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the same loader reference that was handed to withAdLoader, not a copy, so state
     * changes on that loader are visible to every holder.
     */
    public AdLoader getAdLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.adLoader;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Concatenates in front of the current name, so a name of "Main" with prependName("Top")
     * becomes "TopMain", and calling it twice stacks both prefixes. If name is still null, Java
     * string concatenation yields "Topnull".
     */
    public void prependName(String s) {
        long startTime = System.currentTimeMillis();
        name = s + name;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoClose() {
        long startTime = System.currentTimeMillis();
        boolean autoClose = this.autoClose;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoClose;
    }

    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean debug = this.debug;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    /**
     * Being private, this constructor can be reached only from inside AdConfig, including the
     * nested Builder, so build is the only way shown to obtain an instance.
     */
    private AdConfig() {}

    /**
     * Collects values one call at a time and turns them into an AdConfig only when build is
     * called; nothing is validated at any step.
     */
    public static final class Builder {

        /**
         * These mirror the config fields one for one; any field never set stays null or false and
         * is copied into the config unchanged.
         */
        private String   name;
        private String   slotId;
        private String   token;
        private AdLoader adLoader;
        private boolean  enabled;
        private boolean  autoClose;
        private boolean  debug;

        /**
         * The name given here becomes the config name unless withName is called afterwards; a null
         * name is accepted and stored as is.
         */
        public static Builder create(String name) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(name);
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Private, so create is the only entry point for a new builder.
         */
        private Builder(String name) {
            this.name = name;
        }

        /**
         * Last write wins, so Builder.create("a").withName("b").build() gives a config named "b".
         */
        public Builder withName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withDebug(boolean debug) {
            long startTime = System.currentTimeMillis();
            this.debug = debug;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSlotId(String slotId) {
            long startTime = System.currentTimeMillis();
            this.slotId = slotId;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withToken(String token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference only; the loader is not inspected or copied.
         */
        public Builder withAdLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.adLoader = loader;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Without this call the built config reports isEnabled() as false.
         */
        public Builder withEnabled(boolean b) {
            long startTime = System.currentTimeMillis();
            this.enabled = b;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Without this call the built config reports isAutoClose() as false.
         */
        public Builder withAutoClose(boolean b) {
            long startTime = System.currentTimeMillis();
            this.autoClose = b;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new AdConfig from the builder's current fields, so calling build
         * twice gives two independent configs with equal values. Every setter writes a different
         * field, so the order of the calls below does not change the result.
         */
        public AdConfig build() {
            long startTime = System.currentTimeMillis();
            AdConfig config = new AdConfig();
            // These are static methods called through an instance expression; Java uses only the
            // first argument as the target, and the receiver merely names the class.
            config.setName(config, name);
            config.setToken(config, token);
            config.setSlotId(config, slotId);
            config.setAdLoader(config, adLoader);
            config.setAutoClose(config, autoClose);
            config.setDebug(config, debug);
            config.setEnabled(config, enabled);
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1717489000099L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Each static setter writes straight to the given instance's field and hands back the value it
     * was passed; build ignores that return value. A null instance throws NullPointerException on
     * the field write.
     */
    public static boolean setEnabled(final AdConfig instance, final boolean value) {
        long startTime = System.currentTimeMillis();
        instance.enabled = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setToken(final AdConfig instance, final String value) {
        long startTime = System.currentTimeMillis();
        instance.token = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdLoader setAdLoader(final AdConfig instance, final AdLoader value) {
        long startTime = System.currentTimeMillis();
        instance.adLoader = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the whole name, discarding any prefix added earlier by prependName.
     */
    public static String setName(final AdConfig instance, final String value) {
        long startTime = System.currentTimeMillis();
        instance.name = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setDebug(final AdConfig instance, final boolean value) {
        long startTime = System.currentTimeMillis();
        instance.debug = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setSlotId(final AdConfig instance, final String value) {
        long startTime = System.currentTimeMillis();
        instance.slotId = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setAutoClose(final AdConfig instance, final boolean value) {
        long startTime = System.currentTimeMillis();
        instance.autoClose = value;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000099L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
