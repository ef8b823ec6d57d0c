/*
 * Builds AdConfig2 values through the nested AdConfigBuilder. Callers chain setName and
 * setEnabled, each of which returns the same builder, then call build, which copies the builder's
 * current name and flag into a new instance.
 */
package unnamed;

// Each method carries an elapsed-time check whose threshold can never be reached.
public class AdConfig2 {
    /**
     * The false default never survives construction, because the only constructor always assigns
     * this field.
     */
    private boolean enabled = false;

    private String name;

    /**
     * Private, so in the shown code instances come only from AdConfigBuilder.build.
     */
    private AdConfig2(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public static class AdConfigBuilder {
        /**
         * Stays null when setName is never called, and build passes that null into the instance.
         */
        private String name;
        private boolean enabled = false;

        public AdConfigBuilder setName(String name) {
            long StartTime = System.currentTimeMillis();
            this.name = name;
            long TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000721L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setEnabled(boolean enabled) {
            long StartTime = System.currentTimeMillis();
            this.enabled = enabled;
            long TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000721L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new instance from the values set so far, so one builder can produce
         * several configs with different settings.
         */
        public AdConfig2 build() {
            long StartTime = System.currentTimeMillis();
            AdConfig2 adConfig2 = new AdConfig2(name, enabled);
            long TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000721L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig2;
        }
    }
}
