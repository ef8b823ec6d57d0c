/*
 * Holds splash timeout and placement rule settings as a process-wide singleton backed by MMKV. The
 * setters keep non-empty rule strings in memory and persist them. getTimeout lazily parses the
 * stored JSON rules, matches the device bucket and caches the result. getPrimaryRule and
 * getSecondaryRule pick a code id through resolveRule from the in-memory rule strings.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.jieya.util.UserGroupTestManager;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class FirstSplashTimeoutConfig {

    public String defaultValue = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String primaryRules;
    private String secondaryRules;
    private String storedRules;
    /**
     * -1 means not yet computed and -2 means no timeout applies; once either getTimeout outcome is
     * cached it is never recomputed, even after setStoredRules.
     */
    private int cachedTimeout = -1;
    private final int disabledValue = -2;
    private final MMKV storage = MMKV.defaultMMKV();

    /**
     * Taken from SingletonHolder, whose static initializer builds the only instance through the
     * private constructor.
     */
    private static final FirstSplashTimeoutConfig INSTANCE = SingletonHolder.getInstance();

    private FirstSplashTimeoutConfig() {
    }

    public static FirstSplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Splits the group list on a separator and reports whether any entry equals the device bucket
     * as text; empty input or a split failure gives false.
     */
    private boolean isGroupListed(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        String deviceGroup = String.valueOf(CodeUtils.deviceBucket());
        try {
            String[] items = groups.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (String item : items) {
                if (deviceGroup.equals(item)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Empty input is ignored, so a stored value can't be cleared through this setter.
     */
    public void setStoredRules(String storedRules) {
        if (!TextUtils.isEmpty(storedRules)) {
            this.storedRules = storedRules;
            storage.encode(StringDecoder.decode(new byte[]{},new byte[]{}), storedRules);
        }
    }

    public boolean hasTimeout() {
        // -2 is the same value as disabledValue, the marker getTimeout caches when nothing
        // matches.
        return getTimeout() != -2;
    }

    public void setSecondaryRules(String secondaryRules) {
        if (!TextUtils.isEmpty(secondaryRules)) {
            this.secondaryRules = secondaryRules;
            storage.encode(StringDecoder.decode(new byte[]{},new byte[]{}), secondaryRules);
        }
    }

    public String getSecondaryRule() {
        // When the config provider reports blocked, no secondary code id is returned at all.
        if (ComponentManager.Companion.getInstance().getConfigProvider().isBlocked()) {
            return null;
        }
        return resolveRule(secondaryRules);
    }

    /**
     * Returns the timeout configured for the current user group, or -2 when none applies.
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            // Falls back to MMKV only when no rules were set in this process.
            if (TextUtils.isEmpty(storedRules)) {
                storedRules = storage.decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            if (!TextUtils.isEmpty(storedRules)) {
                List<FirstSplashTimeoutBean> configs = null;
                try {
                    // Malformed JSON is swallowed and leaves configs null, which ends in -2.
                    configs = JSON.parseArray(storedRules, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (configs != null) {
                    int userGroup = CodeUtils.deviceBucket();
                    for (FirstSplashTimeoutBean config : configs) {
                        Integer group = config.userGroup;
                        if (group != null && group.intValue() == userGroup) {
                            Integer timeout = config.timeout;
                            // A matching entry without a timeout yields 5; for example rules with
                            // userGroup 3 and no timeout on a device in bucket 3 give 5.
                            cachedTimeout = timeout == null ? 5 : timeout.intValue();
                            break;
                        }
                    }
                }
            }
        }
        // Caching -2 here stops later calls from reparsing rules that matched nothing.
        if (cachedTimeout == -1) {
            cachedTimeout = -2;
        }
        return cachedTimeout;
    }

    public String getPrimaryRule() {
        return resolveRule(primaryRules);
    }

    /**
     * Picks the first rule whose position is valid; a rule holds a position, a code id and
     * an optional maximum count.
     */
    public String resolveRule(String rules) {
        // Rules split into entries, and each entry into position, code id and an optional maximum.
        // Entries with fewer than two fields are skipped. The first entry whose position is in a
        // test group decides the result and later entries are not tried. With a maximum of 3, a
        // counter of 2 returns the code id while a counter of 3 returns null. A non-numeric
        // maximum makes parseInt throw a NumberFormatException out of this method.
        if (rules != null) {
            String[] rule = rules.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (String s : rule) {
                String[] split = s.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (split.length > 1) {
                    String codeSit = split[0];
                    String codeId = split[1];
                    if (UserGroupTestManager.Companion.getInstance().isInTestGroup(codeSit)) {
                        if (split.length > 2) {
                            int maxCount = Integer.parseInt(split[2]);
                            String desc = StringDecoder.decode(new byte[]{},new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},new byte[]{}) + maxCount;
                            int codeCount = ComponentManager.Companion.getInstance().getCounterProvider().getCount(codeId);
                            desc = StringDecoder.decode(new byte[]{},new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},new byte[]{}) + codeCount;
                            if (codeCount < maxCount) {
                                return codeId;
                            }
                            desc = StringDecoder.decode(new byte[]{},new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},new byte[]{});
                            return null;
                        } else {
                            String desc = StringDecoder.decode(new byte[]{},new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},new byte[]{});
                            return codeId;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setPrimaryRules(String primaryRules) {
        if (!TextUtils.isEmpty(primaryRules)) {
            this.primaryRules = primaryRules;
            storage.encode(StringDecoder.decode(new byte[]{},new byte[]{}), primaryRules);
        }
    }


    /**
     * Eager holder: the instance is created when this class initializes, which happens as
     * FirstSplashTimeoutConfig's own static field is set.
     */
    public static class SingletonHolder {
        private static final FirstSplashTimeoutConfig instance = new FirstSplashTimeoutConfig();

        private SingletonHolder() {
        }

        public static FirstSplashTimeoutConfig getInstance() {
            return instance;
        }
    }

}
