/*
 * Keeps app switches, strings, numbers and a counter in three stores: user preferences from
 * AppPreferences for the application context, an MMKV store fetched from MmkvManager under
 * storeName, and a HashMap that lives only in memory. Most preference methods fetch the preference
 * object again on each call, put one key and then commit with commit2. resolveBooleanFlag lets a
 * component-supplied override win, and otherwise falls back to isUserFlagSet and a stored switch.
 * canProceed and commitPrefBoolean build on that chain. The static counter methods use MMKV
 * directly, so they work without the singleton.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings {

    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully built
     * object, not a partly constructed one.
     */
    private static volatile AppSettings instance;

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * MMKV 存储名
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static keys used by the static counter methods, which have no instance to read instance
     * fields from.
     */
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 内存缓存使用的Key
     */
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds a Boolean under stateKey and boolKey and an Integer under intKey, each boxed. It is
     * not synchronized, and its values are gone when the process restarts.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * 初始化默认值
     */
    public void initDefaultValue() {
        // Has three outcomes: an empty stored value gets a value written and committed, one
        // particular stored value is replaced and committed, and any other value is left as it is.
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        String defaultValue = pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(defaultValue)) {
            pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            pref.commit2();

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(defaultValue)) {
            pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            pref.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 执行动作：存储时间
     */
    public void saveLong(long value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit2();
    }

    /**
     * 存储的值与特定值相同时返回 false，否则返回 true
     */
    public boolean isValueChanged() {
        AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        String result = pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // Calling equals on the decoded constant means a null result gives false here instead of
        // throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
            String zh = StringDecoder.decode(new byte[]{}, new byte[]{});
            String recentKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            String zh = StringDecoder.decode(new byte[]{}, new byte[]{});
            String recentKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    /**
     * 优先使用组件提供的配置，否则在已设置标记时读取存储的开关
     */
    public boolean resolveBooleanFlag() {
        // Any non-null override returns at once, so the stored switch is ignored whenever a
        // component supplies one.
        Boolean huanggu = ComponentManager.Companion.getInstance().getSwitchProvider().getSwitchOverride();
        if (huanggu != null) {
            return huanggu;
        }

        // While the user flag is unset this returns false without reading the switch. Once the
        // flag is set, the switch is read with default true, so a switch that was never written
        // yields true.
        if (isUserFlagSet()) {
            boolean state = AppPreferences.getUserPrefs(CommonHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String zh = StringDecoder.decode(new byte[]{}, new byte[]{}) + state;
            return state;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * 内存存储开关的值
     */
    public void setMemoryFlag(boolean state) {
        memoryCache.put(stateKey, state);
    }

    /**
     * 内存中获取开关的值，未设置时为 true
     */
    public boolean getMemoryFlag() {
        // Gives true until setMemoryFlag has been called on this instance.
        if (memoryCache.containsKey(stateKey)) {
            return (Boolean) memoryCache.get(stateKey);
        }
        return true;
    }

    public void setMemoryInt(int value) {
        memoryCache.put(intKey, value);
    }

    /**
     * 内存中获取整数值，没有时返回 -1
     */
    public int getMemoryInt() {
        // Returns -1 for three cases: the key is absent, the value is null, or the value is not an
        // Integer. The cast unboxes through Integer and throws ClassCastException otherwise, which
        // is caught. A stored -1 can't be told apart from these cases.
        if (memoryCache.containsKey(intKey)) {
            Object object = memoryCache.get(intKey);
            if (object != null) {
                try {
                    int resultInt = (int) object;
                    return resultInt;
                } catch (Exception e) {
                    return -1;
                }
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * 存储的日期为空，或距今超过 55 天时返回 true
     */
    public boolean isStale() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        final String stored = pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Only today's date is formatted here, so the difference is counted in whole days from the
        // date strings.
        final String current = DateUtils4.toDateString(new Date());
        if (TextUtils.isEmpty(stored) || TextUtils.isEmpty(current))
            return true;

        // Only a result above 55 counts as stale, so 55 returns false and 56 returns true.
        final int r = DateUtils4.daysBetween(current, stored);
        return r > 55;
    }

    public boolean isUserFlagSet() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        // Defaults to false, so a fresh install counts as unset, which makes resolveBooleanFlag
        // return false.
        return pref.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void markPrefTrue() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        pref.commit2();
    }

    public void setPrefFlag(boolean state) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        pref.commit2();
    }

    public boolean getPrefFlag() {
        return AppPreferences.getUserPrefs(CommonHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 始终返回 false
     */
    public boolean isFeatureOff() {
        return false;
    }

    public void setPrefEnabled(boolean state) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        pref.commit2();
    }

    public boolean getPrefEnabled() {
        // Unlike the neighbouring getters, this defaults to true when the key was never written.
        return AppPreferences.getUserPrefs(CommonHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isOptionEnabled() {
        return AppPreferences.getUserPrefs(CommonHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isMarkerSet() {
        return AppPreferences.getUserPrefs(CommonHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setIntValue(int vlaue) {
        // Stored as a string, so getStoredIntValue has to parse it back.
        MediaStorePrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(vlaue));
    }

    /**
     * 读取存储的整数值，为 0 时使用默认值
     */
    public int getStoredIntValue() {
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        // A stored 0 is replaced by AdConfigConstants.REAL_CLICK_COUNT, so setIntValue(0) reads
        // back as that constant while setIntValue(3) reads back as 3.
        int count = Integer.parseInt(MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        return count == 0 ? AdConfigConstants.REAL_CLICK_COUNT : count;
    }

    /**
     * 自增计数器，每次递增1
     */
    public static void incrementCounter() {
        // When getMmkv gives null, nothing is written and the count stays where it was.
        final MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            // getCounter yields 0 for a missing key, so the first call stores 1 and the next
            // stores 2.
            long curval = getCounter() + 1L;
            mmkv.encode(counterKey, curval);
        }
    }

    /**
     * 获取计数器的值
     */
    public static long getCounter() {
        final MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            // Defaults to 0L when the key was never encoded.
            return mmkv.decodeLong(counterKey, 0L);
        }
        return 0L;
    }

    public String getStoredValue() {
        return MmkvManager.getInstance().getMmkv(storeName)
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStoredValue(String name) {
        MmkvManager.getInstance().getMmkv(storeName)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    public void setStoredValue(boolean value) {
        MmkvManager.getInstance().getMmkv(storeName)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean getStoredValue2() {
        // Reads through MMKV's SharedPreferences-style getBoolean, with false for a missing key.
        return MmkvManager.getInstance().getMmkv(storeName)
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 设备标识最后一个字符的编码是否为偶数
     */
    public static boolean isEvenIdSuffix(Context context) {
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(context);
        if (!TextUtils.isEmpty(deviceId)) {
            char lastChar = deviceId.charAt(deviceId.length() - 1);
            // Integer.valueOf receives the char widened to its UTF-16 code, so the parity is that
            // of the code, not of a digit's value. For '0'..'9' the codes 48..57 happen to match
            // the digit's parity: '7' is 55 and gives false. 'a' is 97 and also gives false.
            int lastInt = Integer.valueOf(lastChar);
            return lastInt % 2 == 0;
        }
        // A null or empty identifier never reaches charAt and yields false.
        return false;
    }

    /**
     * 设置存储的值
     */
    public void setStoredText(String name) {
        MmkvManager.getInstance().getMmkv(storeName)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    /**
     * 存储的值
     */
    public String getStoredText() {
        return MmkvManager.getInstance().getMmkv(storeName)
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStoredName(String name) {
        MmkvManager.getInstance().getMmkv(storeName)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    public String getStoredString() {
        return MmkvManager.getInstance().getMmkv(storeName)
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //==========================================================================================

    public void savePrefFlag(boolean value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit2();
    }

    /**
     * 保存text原始值
     */
    public void savePrefString(String value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit2();
    }

    public void applyPrefString(String value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Uses applyChanges rather than commit2, the only setter here that does.
        pref.applyChanges();
    }

    /**
     * 获取原始值，
     */
    public String getPrefString() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        return pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public String getPrefText() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        return pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 写入后不提交
     */
    public void setPrefString(String state) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
    }

    /**
     * 备注：未存储时返回的是null
     */
    @Nullable
    public String getPrefNullableString() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        // A null default lets callers tell a missing key from a stored empty string, whereas
        // getPrefString and getPrefText return "" in both cases.
        return pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 获取原始值，
     */
    public int getPrefInt() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        // Defaults to 0 for a missing key.
        return pref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void savePrefInt(int value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit2();
    }

    /**
     * 获取原始值，
     */
    public long getPrefLong() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        // Defaults to 0L for a missing key.
        return pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void savePrefBoolean(boolean value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit2();
    }

    /**
     * 保存开关，已设置标记时发送粘性事件
     */
    public void commitPrefBoolean(boolean value) {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Commits before posting, so a subscriber that reads preferences on the event sees the new
        // value.
        pref.commit2();
        // The value is saved either way, but an event is posted only once the user flag is set.
        // postSticky keeps the latest FlagChangedEvent, so subscribers that register later still
        // receive it.
        if (isUserFlagSet()) {
            EventBus.getDefault().postSticky(new FlagChangedEvent(value));
        }
    }

    public boolean canProceed() {
        // True only when the key exists and the resolved flag is false. For example, an override
        // of Boolean.FALSE with the key present gives true, and a missing key gives false whatever
        // the override.
        return AppSettings.getInstance().hasPref() && !AppSettings.getInstance().resolveBooleanFlag();
    }

    public boolean hasPref() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // contains tests only whether the key is present, whatever type or value it holds.
        return pref.contains(key);
    }

    /**
     * 获取开关，默认值为true
     */
    public boolean getPrefTrueFlag() {
        final AppPreferences pref = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        return pref.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getMemoryBoolean() {
        // Returns false while boolKey is absent. The cast unboxes the stored Boolean.
        if (memoryCache.containsKey(boolKey)) {
            boolean value = (boolean) memoryCache.get(boolKey);
            return value;
        }
        return false;
    }

    public boolean isLargeUserId() {
        int userId = 0;
        try {
            // Any exception on the way to the id is swallowed and leaves userId at 0, which gives
            // false. This covers a non-numeric or null id, or a null anywhere in the provider
            // chain.
            userId = Integer.parseInt(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo().getUserId());
        } catch (Exception e) {
            //do nothing
        }
        //用户id大于 10000
        return userId > 10000 ? true : false;
    }
}
