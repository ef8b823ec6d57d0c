/*
 * Holds application-wide values in static final fields. The first nine text fields come from
 * StringDecoder.decode. Nearly all the rest are copied from the config object returned by
 * AppContextHolder.getInstance().getConfig(). Each value is therefore fixed once, when the class
 * is first initialized, and later changes to that config are not reflected here. Fields are
 * initialized in source order, so the decoder and the holder's config must be usable before any
 * member of this class is first read. The nested AdConfigKeys class is initialized separately, on
 * its own first use.
 */
package unnamed;

public class AdConfigConstants {

    // 字符串常量
    public static final String configText01 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Like the field above, this is decoded once during class initialization. If decode throws
     * here, initialization of the whole class is aborted, and every later access to the class then
     * fails with NoClassDefFoundError.
     */
    public static final String configText02 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText03 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText04 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText05 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText06 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText07 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText08 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText09 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is not a compile-time constant, because its initializer is a method call. Callers read
     * it at runtime, and touching it triggers class initialization, which runs every getter in
     * this class in order.
     */
    public static final int configInt01 = AppContextHolder.getInstance().getConfig().getAppVersion();

    /**
     * Each getter call does a fresh getInstance().getConfig() lookup. All of these lookups run
     * inside the single static initializer, so they all see the config as it stood at that moment.
     */
    public static final String configText10 = AppContextHolder.getInstance().getConfig().getBalance();

    public static final String configText11 = AppContextHolder.getInstance().getConfig().getRewardName();

    public static final String configText12 = AppContextHolder.getInstance().getConfig().getMustangUserNum();

    public static final String configText13 = AppContextHolder.getInstance().getConfig().isConfigReady();

    public static final String configText14 = AppContextHolder.getInstance().getConfig().isVipValid();

    public static final String configText15 = AppContextHolder.getInstance().getConfig().getSourceNameValue();

    public static final String configText16 = AppContextHolder.getInstance().getConfig().getAllowCache();

    public static final String configText17 = AppContextHolder.getInstance().getConfig().getAppSecret();

    public static final String configText18 = AppContextHolder.getInstance().getConfig().getConfigClass();

    public static final String configText19 = AppContextHolder.getInstance().getConfig().hasToken();

    public static final String configText20 = AppContextHolder.getInstance().getConfig().getPlatform();

    public static final String configText21 = AppContextHolder.getInstance().getConfig().getProcessName();

    public static final String configText22 = AppContextHolder.getInstance().getConfig().ensureReady();

    public static final String configText23 = AppContextHolder.getInstance().getConfig().getCacheKey();

    public static final String configText24 = AppContextHolder.getInstance().getConfig().getRegion();

    public static final String configText25 = AppContextHolder.getInstance().getConfig().getAdStyle();

    public static final String configText26 = AppContextHolder.getInstance().getConfig().getAppLabel();

    public static final String configText27 = AppContextHolder.getInstance().getConfig().getAdUnitIdValue();

    public static final String configText28 = AppContextHolder.getInstance().getConfig().getUserId();

    public static final String configText29 = AppContextHolder.getInstance().getConfig().getApplication();

    public static final String configText30 = AppContextHolder.getInstance().getConfig().getAdTypeName();

    public static final String configText31 = AppContextHolder.getInstance().getConfig().getSubTitle();

    public static final String configText32 = AppContextHolder.getInstance().getConfig().getAppIdText();

    public static final String configText33 = AppContextHolder.getInstance().getConfig().build();

    public static final String configText34 = AppContextHolder.getInstance().getConfig().getTopActivity();

    public static final String configText35 = AppContextHolder.getInstance().getConfig().getTokenCache();

    /**
     * The field is declared long to match the return type of getDataCache(). Like the text fields,
     * the value is captured only once.
     */
    public static final long configLong01 = AppContextHolder.getInstance().getConfig().getDataCache();

    public static final String configText36 = AppContextHolder.getInstance().getConfig().getTimeoutMillis();

    public static final String configText37 = AppContextHolder.getInstance().getConfig().getAdDescription();

    public static final String configText38 = AppContextHolder.getInstance().getConfig().getUniqueId();

    public static final String configText39 = AppContextHolder.getInstance().getConfig().getLastUpdateTime();

    public static final String configText40 = AppContextHolder.getInstance().getConfig().getAdTag();

    public static final String configText41 = AppContextHolder.getInstance().getConfig().isVipActive();

    public static final String configText42 = AppContextHolder.getInstance().getConfig().isPrivacyAgreed();

    /**
     * Int fields like this one take the getter's int result directly, with no parsing or fallback.
     * Whatever the config returns during initialization is final for the life of the class.
     */
    public static final int configInt02 = AppContextHolder.getInstance().getConfig().getBidPrice();

    public static final String configText43 = AppContextHolder.getInstance().getConfig().getPageNameValue();

    public static final String configText44 = AppContextHolder.getInstance().getConfig().getDefaultValue();

    public static final String configText45 = AppContextHolder.getInstance().getConfig().getErrorCode();

    public static final String configText46 = AppContextHolder.getInstance().getConfig().syncUserInfo();

    public static final String configText47 = AppContextHolder.getInstance().getConfig().getSessionId();

    public static final String configText48 = AppContextHolder.getInstance().getConfig().getAliUserId2();

    public static final String configText49 = AppContextHolder.getInstance().getConfig().bypassHiddenApi();

    public static final String configText50 = AppContextHolder.getInstance().getConfig().getReceiverClass();

    public static final String configText51 = AppContextHolder.getInstance().getConfig().getAutoPlayValue();

    public static final String configText52 = AppContextHolder.getInstance().getConfig().buildDeviceInfo();

    public static final String configText53 = AppContextHolder.getInstance().getConfig().getVideoMode();

    public static final String configText54 = AppContextHolder.getInstance().getConfig().getVersionCode();

    public static final String configText55 = AppContextHolder.getInstance().getConfig().getAdUnitId();

    public static final String configText56 = AppContextHolder.getInstance().getConfig().canUsePro();

    public static final String configText57 = AppContextHolder.getInstance().getConfig().getInnerBuy();

    public static final String configText58 = AppContextHolder.getInstance().getConfig().getStageName();

    public static final String configText59 = AppContextHolder.getInstance().getConfig().initLibraries();

    public static final String configText60 = AppContextHolder.getInstance().getConfig().getSettings();

    public static final String configText61 = AppContextHolder.getInstance().getConfig().getVipService();

    public static final String configText62 = AppContextHolder.getInstance().getConfig().getAppKey();

    public static final String configText63 = AppContextHolder.getInstance().getConfig().getSessionKey();

    public static final String configText64 = AppContextHolder.getInstance().getConfig().getAppName();

    public static final String configText65 = AppContextHolder.getInstance().getConfig().isLoginRequired();

    public static final int configInt03 = AppContextHolder.getInstance().getConfig().getAppKeyText();

    public static final String configText66 = AppContextHolder.getInstance().getConfig().flushAll();

    /**
     * This is the last config-derived field in the outer initializer. An exception from any
     * earlier getter leaves this field and every later one unassigned.
     */
    public static final String configText67 = AppContextHolder.getInstance().getConfig().getSourceType();

    // build values the sources do not carry: empty, like the others
    public static final int REAL_CLICK_COUNT = 0;

    /**
     * This field and REAL_CLICK_COUNT are compile-time constants, unlike the fields above. The
     * compiler copies their values into callers, so reading them neither initializes this class
     * nor calls the config.
     */
    public static final String umengPushSecret = "";

    // 嵌套类
    public static class AdConfigKeys {
        /**
         * AdConfigKeys has its own static initializer. Reading these keys initializes only the
         * nested class, not the outer one, so getChannel() runs on first use of AdConfigKeys
         * rather than alongside the outer fields.
         */
        public static final String sdkTextKey =
                AppContextHolder.getInstance().getConfig().getChannel();

        /**
         * This is read right after sdkTextKey, because both run in AdConfigKeys' initializer in
         * source order.
         */
        public static final int sdkNumberKey =
                AppContextHolder.getInstance().getConfig().getLevel();
    }
}
