/*
 * Immutable query the loader pool reads, created only through LoaderRequestBuilder because the
 * constructor is private. Builder fields change name on the way in: slotId becomes sourceId, token
 * becomes positionId, adLoader becomes currentLoader, enabled becomes filterEnabled and debug
 * becomes allowExpired. autoClose is exposed only in inverted form, as isPeek.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 向加载器池（{@link AdLoaderPool}）取加载器的条件：分组 key、代码位 id、广告位 id、当前的加载器，
 * 取走（autoClose）还是只看一眼，要不要过滤异常广告、能否取过期的广告。
 */
public class LoadRequest {

    private final String groupKey;
    private final boolean autoClose;
    private final String sourceId;
    private final String positionId;
    private final AdLoader currentLoader;
    private final boolean filterEnabled;
    private final boolean allowExpired;

    /**
     * Values are copied here once, so editing or reusing the builder after build() leaves this
     * request unchanged.
     */
    private LoadRequest(LoaderRequestBuilder builder) {
        this.groupKey = builder.groupKey;
        this.autoClose = builder.autoClose;
        this.sourceId = builder.slotId;
        this.positionId = builder.token;
        this.currentLoader = builder.adLoader;
        this.filterEnabled = builder.enabled;
        this.allowExpired = builder.debug;
    }

    public String getGroupKey() {
        return groupKey;
    }

    /** 只看不取：取出的加载器不标记为已取走 */
    public boolean isPeek() {
        // autoClose defaults to false in the builder, so a request made without
        // withAutoClose(true) is a peek.
        return !autoClose;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getPositionId() {
        return positionId;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public boolean isAllowExpired() {
        return allowExpired;
    }

    /**
     * Only groupKey, given to create, is fixed; unset strings and the loader stay null and unset
     * flags stay false. Each setter returns the builder for chaining, and a later call overwrites
     * an earlier one.
     */
    public static class LoaderRequestBuilder {
        private final String groupKey;
        private boolean autoClose;
        private String slotId;
        private String token;
        private AdLoader adLoader;
        private boolean enabled;
        private boolean debug;

        private LoaderRequestBuilder(String groupKey) {
            this.groupKey = groupKey;
        }

        public static LoaderRequestBuilder create(String groupKey) {
            return new LoaderRequestBuilder(groupKey);
        }

        public LoaderRequestBuilder withAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
            return this;
        }

        public LoaderRequestBuilder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public LoaderRequestBuilder withToken(String token) {
            this.token = token;
            return this;
        }

        public LoaderRequestBuilder withAdLoader(AdLoader adLoader) {
            this.adLoader = adLoader;
            return this;
        }

        public LoaderRequestBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LoaderRequestBuilder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call makes a fresh request from the builder's current settings.
         */
        public LoadRequest build() {
            return new LoadRequest(this);
        }
    }
}
