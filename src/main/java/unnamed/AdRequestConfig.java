/*
 * Holds the parameters of one ad request (app, placement, priority, source, scene, unit, image,
 * request id and tag), built through a chain of builder setters. AbstractBuilder carries the
 * shared fields and returns its self type T from each setter, so a subclass keeps its own type
 * through the chain. Builder adds requestId and tag and creates the config in build.
 * DefaultBuilder adds nothing to Builder. Most fields are final, but adUnitId and imageUrl are
 * public and writable after construction, so their getters return whatever was last assigned.
 */
package unnamed;

/**
 * 广告请求参数封装类
 */
public class AdRequestConfig {
    private final String appId; // 应用id
    private final String placementId; // 广告位id
    private final int priority; // 优先级
    private final String sourceName;    // 广告源名称
    private final String scene;         // 广告场景标识
    /**
     * Public and non-final, unlike its neighbours, so code holding the config can replace it after
     * build; getAdUnitId then returns the new value.
     */
    public String adUnitId;     // 广告单元ID
    /**
     * Also public and mutable after construction; getImageUrl returns the current value, not
     * necessarily the one passed to the builder.
     */
    public String imageUrl;     // 图片URL
    private final String requestId;     // 请求唯一标识
    private final String tag;           // 自定义标识


    /**
     * Stores every argument as given with no checks, so nulls and empty strings pass through to
     * the getters. Only Builder.build calls it within this file.
     */
    public AdRequestConfig(String appId, String placementId, int priority, String sourceName, String scene, String adUnitId, String imageUrl, String requestId, String tag) {
        this.appId = appId;
        this.placementId = placementId;
        this.priority = priority;
        this.sourceName = sourceName;
        this.scene = scene;
        this.adUnitId = adUnitId;
        this.imageUrl = imageUrl;
        this.requestId = requestId;
        this.tag = tag;
    }

    // ---------- Getter ----------
    public String getTag() {
        long startTime = java.lang.System.currentTimeMillis();
        // Tag can only be set through Builder.setTag; AbstractBuilder has no tag field, so it is
        // null unless that setter was used.
        String s = tag;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getAppId() {
        long startTime = java.lang.System.currentTimeMillis();
        // Returns the app id captured at build time; the field is final, so it cannot change
        // afterwards.
        String s = appId;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    public String getImageUrl() {
        long startTime = java.lang.System.currentTimeMillis();
        // Reads the public field, so a direct assignment after build is visible here.
        String s = imageUrl;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    public String getSourceName() {
        long startTime = java.lang.System.currentTimeMillis();
        String s = sourceName;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getScene() {
        long startTime = java.lang.System.currentTimeMillis();
        // Null unless setScene was called on the builder before build.
        String s = scene;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getAdUnitId() {
        long startTime = java.lang.System.currentTimeMillis();
        // Reads the public adUnitId field at call time rather than a value fixed at build time.
        String s = adUnitId;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getPlacementId() {
        long startTime = java.lang.System.currentTimeMillis();
        String s = placementId;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public int getPriority() {
        long startTime = java.lang.System.currentTimeMillis();
        // If setPriority was never called, the builder's int field is still 0, so 0 is returned.
        int i = priority;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getRequestId() {
        long startTime = java.lang.System.currentTimeMillis();
        // Only Builder can supply a request id; a builder that extends AbstractBuilder directly
        // has no setter for it.
        String s = requestId;
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000705L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // ---------- Builder ----------
    public static class AbstractBuilder<T extends AbstractBuilder<T>> {
        /**
         * Public fields, so subclasses and other code in the package can read or set them without
         * the setters; build copies whatever values they hold at that moment.
         */
        public String sourceName;
        public String scene;
        public String adUnitId;
        public String placementId;
        public String appId;
        /**
         * Primitive int, so an unset priority is 0 rather than null.
         */
        public int priority;
        public String imageUrl;

        @SuppressWarnings("unchecked")
        public T setImageUrl(String imageUrl) {
            long startTime = java.lang.System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The unchecked cast holds when a subclass passes itself as T, as Builder does with
            // AbstractBuilder<Builder>, so chained calls keep the subclass type.
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setSourceName(String sourceName) {
            long startTime = java.lang.System.currentTimeMillis();
            this.sourceName = sourceName;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setScene(String scene) {
            long startTime = java.lang.System.currentTimeMillis();
            this.scene = scene;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setAdUnitId(String adUnitId) {
            long startTime = java.lang.System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setAppId(String appId) {
            long startTime = java.lang.System.currentTimeMillis();
            this.appId = appId;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPriority(int priority) {
            long startTime = java.lang.System.currentTimeMillis();
            this.priority = priority;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPlacementId(String placementId) {
            long startTime = java.lang.System.currentTimeMillis();
            this.placementId = placementId;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (T) this;
        }
    }

    /**
     * Binds T to Builder, so every inherited setter returns Builder and setRequestId or setTag can
     * follow in the same chain.
     */
    public static class Builder extends AbstractBuilder<Builder> {
        private String requestId;
        private String tag;

        public AdRequestConfig build() {
            long startTime = java.lang.System.currentTimeMillis();
            // Each call creates a new config from the builder's current values. The builder stays
            // reusable, and setter calls after build do not change configs already built, since
            // only the String references and the int are copied.
            AdRequestConfig config = new AdRequestConfig(appId, placementId, priority, sourceName, scene, adUnitId, imageUrl, requestId, tag);
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return config;
        }

        /**
         * Returns Builder directly rather than T, so on a DefaultBuilder the chain's static type
         * becomes Builder after this call.
         */
        public Builder setRequestId(String requestId) {
            long startTime = java.lang.System.currentTimeMillis();
            this.requestId = requestId;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Like setRequestId it returns Builder. The tag is stored on the builder and reaches the
         * config only through build.
         */
        public Builder setTag(String tag) {
            long startTime = java.lang.System.currentTimeMillis();
            this.tag = tag;
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000705L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }

    /**
     * Adds no members. Because it inherits T = Builder, its inherited setters return Builder, not
     * DefaultBuilder.
     */
    public static class DefaultBuilder extends Builder {
    }

}
