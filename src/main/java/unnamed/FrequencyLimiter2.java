/*
 * Decides, per ad placement, whether a frequency rule currently applies to this user. Rules arrive
 * as a JSON array, are filtered to the ones whose user groups the user belongs to, are kept in
 * memory keyed by placement, and are also persisted in MMKV. isFrequencyLimited lazily loads the
 * rules through getRules. It then compares the install age and a stored counter against the rule's
 * day and count limits. updateRules replaces the in-memory rules at once and writes the raw JSON
 * in the background.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.jieya.util.UserGroupTestManager;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talratra.guang.base.beans.UserInfo;

public class FrequencyLimiter2 {
    private static final String placeholderKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String logTag =
            StringDecoder.decode(new byte[]{}, new byte[]{})
                    + FrequencyLimiter2.class.getSimpleName();
    /**
     * Opened once, when the singleton is constructed, so MmkvManager must be usable before the
     * first getInstance call.
     */
    private final MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Stays null until a load succeeds; while it is null, every getRules call reads and parses the
     * persisted JSON again.
     */
    private Map<String, RuleEntry> ruleCache = null;

    private FrequencyLimiter2() {
    }

    public static FrequencyLimiter2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Builds a fresh map only when a device identifier exists, the value is non-null and parsing
     * yields a list; otherwise the previous cache is left as it was. Any exception is swallowed,
     * and entries put before it stay in the new map.
     */
    private void loadRules(String value) {
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (value != null) {
            try {
                List<RuleEntry> rules = JSON.parseArray(value, RuleEntry.class);
                if (rules != null) {
                    ruleCache = new HashMap<>();
                    // An entry is kept if any one of its groups is a test group for the user.
                    // Entries sharing a placement overwrite each other, so the last matching one
                    // in the array wins.
                    for (RuleEntry entry : rules) {
                        String[] userGroups = entry.getUserGroups();
                        for (String group : userGroups) {
                            if (UserGroupTestManager.Companion.getInstance().isInTestGroup(group)) {
                                ruleCache.put(entry.adPlacement, entry);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Map<String, RuleEntry> getRules() {
        if (ruleCache == null) {
            // Falls back to an empty string when nothing is stored, which lets loadRules run its
            // parse and failure path instead of receiving null.
            String stringValue = mmkv.decodeString(cacheKey, "");
            loadRules(stringValue);
        }
        return ruleCache;
    }

    private void saveRules(String value) {
        try {
            mmkv.encode(cacheKey, value);
        } catch (Exception e) {
        }
    }

    /**
     * Empty input is ignored, so the existing rules are never cleared this way. The memory update
     * happens synchronously and only the write to storage runs on TaskRunner.
     */
    public void updateRules(String value) {
        if (!TextUtils.isEmpty(value)) {
            loadRules(value);
            TaskRunner.getInstance().execute(() -> saveRules(value));
        }
    }

    public boolean isFrequencyLimited(String placement) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Every path returns false except the two inside the install-day window, so missing, empty
        // or unmatched rules never limit.
        Map<String, RuleEntry> rules = getRules();
        if (rules == null) {
            String noRules = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String noRulesDetail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else if (rules.isEmpty()) {
            String noRules = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String noRulesDetail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            if (rules.containsKey(placement)) {
                RuleEntry entry = rules.get(placement);
                if (entry != null) {
                    String found = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    String dayAndTimes = entry.dayAndTimes;
                    try {
                        // The split must produce at least two parts. A null dayAndTimes, a missing
                        // part or a non-numeric part throws and lands in the catch, which returns
                        // false.
                        String[] arr = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int day = Integer.parseInt(arr[0]);
                        int counter = Integer.parseInt(arr[1]);

                        String ruleDay = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                        String ruleCounter = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter;
                        UserInfo userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                        // Despite its name, this holds the install time. Without user info it uses
                        // the current time, so the age is measured from now to now.
                        long curDay = userInfo != null ? userInfo.installTime : System.currentTimeMillis();
                        long installDay = DateUtils2.daysBetween(curDay, System.currentTimeMillis());
                        String installDays = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Example: with day 3 and counter 5, a user installed 1 day ago passes
                        // this check. A user installed 3 days ago goes to the else branch and gets
                        // false.
                        if (installDay < day) {
                            String installDays2 = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay;
                            // A counter of -1 means no count limit, so any user still inside the
                            // day window gets true.
                            if (counter == -1) {
                                String unlimited = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter;
                                String unlimitedDetail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            } else {
                                // Compared inclusively: with counter 5, a stored count of 5
                                // returns true and 6 returns false.
                                long curCounter = AppSettings.getCounter();
                                String currentCounter = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + curCounter
                                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (curCounter <= counter) {
                                    String validCounter = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter;
                                    String validCounterStr = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    return true;
                                }
                                String counterExceeded = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay;
                                String counterExceededStr = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                                return false;
                            }
                        } else {
                            String dayExceeded = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay;
                            String dayExceededStr = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }
                    } catch (Exception e) {
                        String errorLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                        String errorDetail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } else {
                    String foundNull = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    String foundNullStr = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String notFound = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String notFoundStr = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
    }

    /**
     * Mapped from the rule JSON by fastjson through the JSONField names. All three values are kept
     * as raw strings and parsed only when used.
     */
    public static class RuleEntry {
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null when userGroup is absent. loadRules iterates over the result directly, so
         * such an entry throws there and ends that load.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialized, which
     * happens on the first getInstance call, without explicit locking.
     */
    public static final class SingletonHolder {
        private static final FrequencyLimiter2 instance = new FrequencyLimiter2();

        private SingletonHolder() {
        }

        public static FrequencyLimiter2 getInstance() {
            return instance;
        }
    }
}
