/*
 * Gives every caller one shared holder with two value objects: BuildValues, whose getters each
 * return a fixed empty string or zero, and AppDirs, which derives the app's folder name from the
 * running application. The holder is built once when the class loads, and getInstance and
 * getConfigHolder both return it, so getConfig and getAppConfig hand out the same objects to all
 * callers. No value is stored or changed after construction, and apart from AppDirs nothing reads
 * the device or the app.
 */
package unnamed;

/**
 * Holds the build values of the app ({@link #getConfig()}, read once into {@code AdConfigConstants})
 * and the app's storage names ({@link #getAppConfig()}).
 * The build values were set when the original app was built and are not part of the sources:
 * each getter gives an empty value (like the hidden strings, see {@code StringDecoder}).
 */
public final class AppContextHolder {

    /**
     * Created eagerly during class initialization, so getInstance never returns null and needs no
     * locking.
     */
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    /**
     * Built once with the single holder, so every caller of getConfig receives this same object.
     */
    private final BuildValues config = new BuildValues();
    private final AppDirs appConfig = new AppDirs();

    /**
     * Private so that INSTANCE stays the only holder.
     */
    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same object as getInstance, so the two accessors can be used interchangeably.
     */
    public static AppContextHolder getConfigHolder() {
        return INSTANCE;
    }

    public BuildValues getConfig() {
        return config;
    }

    /**
     * AppDirs holds no state, so repeated calls under the same application give the same folder
     * name.
     */
    public AppDirs getAppConfig() {
        return appConfig;
    }

    /** Storage names of the app. */
    public static final class AppDirs {
        /** Folder name for the app's files on shared storage: the package name. */
        public String getAppDir() {
            // The package name is read on each call and not kept; before CommonHelper has an
            // application, this returns an empty string instead of throwing.
            return CommonHelper.getApplication() != null ? CommonHelper.getApplication().getPackageName() : "";
        }
    }

    /** Build values, one getter each. */
    public static final class BuildValues {

        /**
         * Every numeric getter here (this one, getDataCache, getBidPrice, getAppKeyText and
         * getLevel) returns zero, and every String getter returns an empty string, so this class
         * never hands out null.
         */
        public int getAppVersion() {
            return 0;
        }

        public String getBalance() {
            return "";
        }

        public String getRewardName() {
            return "";
        }

        public String getMustangUserNum() {
            return "";
        }

        /**
         * Despite the check-like name, this returns a String rather than a boolean, as do
         * isVipValid, hasToken, isVipActive, isPrivacyAgreed, canUsePro and isLoginRequired, so a
         * caller has to interpret the text itself.
         */
        public String isConfigReady() {
            return "";
        }

        public String isVipValid() {
            return "";
        }

        public String getSourceNameValue() {
            return "";
        }

        public String getAllowCache() {
            return "";
        }

        public String getAppSecret() {
            return "";
        }

        public String getConfigClass() {
            return "";
        }

        public String hasToken() {
            return "";
        }

        public String getPlatform() {
            return "";
        }

        public String getProcessName() {
            return "";
        }

        /**
         * Names such as ensureReady, initLibraries, flushAll and syncUserInfo suggest actions, but
         * these methods only return an empty string and change nothing.
         */
        public String ensureReady() {
            return "";
        }

        public String getCacheKey() {
            return "";
        }

        public String getRegion() {
            return "";
        }

        public String getAdStyle() {
            return "";
        }

        public String getAppLabel() {
            return "";
        }

        public String getAdUnitIdValue() {
            return "";
        }

        public String getUserId() {
            return "";
        }

        public String getApplication() {
            return "";
        }

        public String getAdTypeName() {
            return "";
        }

        public String getSubTitle() {
            return "";
        }

        public String getAppIdText() {
            return "";
        }

        public String build() {
            return "";
        }

        public String getTopActivity() {
            return "";
        }

        public String getTokenCache() {
            return "";
        }

        /**
         * Returns a long, unlike the other numeric getters, which are int.
         */
        public long getDataCache() {
            return 0L;
        }

        public String getTimeoutMillis() {
            return "";
        }

        public String getAdDescription() {
            return "";
        }

        public String getUniqueId() {
            return "";
        }

        public String getLastUpdateTime() {
            return "";
        }

        public String getAdTag() {
            return "";
        }

        public String isVipActive() {
            return "";
        }

        public String isPrivacyAgreed() {
            return "";
        }

        public int getBidPrice() {
            return 0;
        }

        public String getPageNameValue() {
            return "";
        }

        public String getDefaultValue() {
            return "";
        }

        public String getErrorCode() {
            return "";
        }

        public String syncUserInfo() {
            return "";
        }

        public String getSessionId() {
            return "";
        }

        public String getAliUserId2() {
            return "";
        }

        public String bypassHiddenApi() {
            return "";
        }

        public String getReceiverClass() {
            return "";
        }

        public String getAutoPlayValue() {
            return "";
        }

        public String buildDeviceInfo() {
            return "";
        }

        public String getVideoMode() {
            return "";
        }

        public String getVersionCode() {
            return "";
        }

        public String getAdUnitId() {
            return "";
        }

        public String canUsePro() {
            return "";
        }

        public String getInnerBuy() {
            return "";
        }

        public String getStageName() {
            return "";
        }

        public String initLibraries() {
            return "";
        }

        public String getSettings() {
            return "";
        }

        public String getVipService() {
            return "";
        }

        public String getAppKey() {
            return "";
        }

        public String getSessionKey() {
            return "";
        }

        public String getAppName() {
            return "";
        }

        public String isLoginRequired() {
            return "";
        }

        public int getAppKeyText() {
            return 0;
        }

        public String flushAll() {
            return "";
        }

        public String getSourceType() {
            return "";
        }

        public String getChannel() {
            return "";
        }

        public int getLevel() {
            return 0;
        }
    }
}
