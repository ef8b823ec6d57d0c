/*
 * Classifies the running build by its channel string from ApkChannelReader.getChannel, by
 * ChannelDefaults.brand and by Build.MANUFACTURER, answering yes/no questions and mapping brands
 * to fixed strings. Each channel predicate reads the channel again and compares it with its own
 * set of decoded constants, and the composite checks isBlockedDevice, isRestrictedDevice and
 * getChannelType chain those predicates in a fixed order. The only shared state is the static
 * constants and knownChannels, filled once when the class initializes and only read afterwards.
 * isAllowed lets a remote switch from ComponentManager decide first and uses a hardcoded channel
 * list only when that switch is null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelChecker {

    /**
     * The three public constants are computed once during class initialization, so every later
     * comparison against them sees the same value.
     */
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelAlias = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled only by the static block below and read only by isBlockedDevice; List.contains scans
     * it with equals, so a duplicate entry changes nothing.
     */
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The constant is the receiver of equals, so a null channel yields false instead of throwing.
     */
    public static boolean matchesChannelCode(Context context) {
        return channelCode.equals(ApkChannelReader.getChannel(context));
    }

    /**
     * Exact, case-sensitive comparison with the platform's manufacturer string; with the constant
     * on the left, a null manufacturer gives false.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Returns true at the first of four brand constants that equals the brand. Because each
     * constant is the receiver, a null brand falls through to false.
     */
    public static boolean isBrandMatched() {
        String brand = ChannelDefaults.brand;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return true;

        return false;
    }

    /**
     * Here the channel is the receiver of equals, so a null channel would throw
     * NullPointerException. The other group checks share this precondition, and so do
     * isChannelName and isSpecialChannel.
     */
    public static boolean isGroupAChannel(Context context) {
        String ch = ApkChannelReader.getChannel(context);
        // The negated conjunction returns false only when all eight comparisons miss, so equality
        // with any one constant puts the channel in group A.
        if (!ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ch;
            return true;
        }
    }

    /**
     * Same shape as group A with its own eight constants. Nothing here keeps the five groups
     * disjoint; a channel found in several is reported by getChannelType as the first group it
     * tests.
     */
    public static boolean isGroupBChannel(Context context) {
        String ch = ApkChannelReader.getChannel(context);
        if (!ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ch;
            return true;
        }
    }

    public static boolean isGroupCChannel(Context context) {
        String ch = ApkChannelReader.getChannel(context);
        if (!ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ch;
            return true;
        }
    }

    /**
     * Brand-keyed lookup whose context parameter is not read: seven brand constants are tested top
     * to bottom and the first equal one picks the result. The last line covers every other brand,
     * null included.
     */
    public static String resolveChannel(Context context) {
        String brand = ChannelDefaults.brand;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Compares the channel with channelAlias, while matchesChannelCode compares it with
     * channelCode; a null channel gives false here.
     */
    public static boolean isChannelCodeMatch(Context context) {
        return channelAlias.equals(ApkChannelReader.getChannel(context));
    }

    /**
     * The user flag is read once, but the brand, group C and manufacturer checks each run once for
     * msg and again for the result, so the channel is read at least twice.
     */
    public static boolean isRestrictedDevice(Context context) {
        boolean flag = AppSettings.getInstance().isUserFlagSet();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + isBrandMatched() + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + isGroupCChannel(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();

        // True only when all four hold. && short-circuits left to right, so a brand mismatch
        // returns false before the group C and manufacturer checks run.
        return isBrandMatched() && flag && isGroupCChannel(context) && isManufacturerMatch();
    }

    public static boolean isChannelName(Context context) {
        return ApkChannelReader.getChannel(context).equals(channelName);
    }

    /**
     * Builds a new two-element list on each call: index 0 is the brand-based resolveChannel
     * result, index 1 is channelName. The application context comes from CommonHelper, so callers
     * pass no context.
     */
    public static List<String> getChannelList() {
        List<String> result = new ArrayList<>();
        String ua = resolveChannel(CommonHelper.getApplication());
        result.add(ua);
        result.add(channelName);
        return result;
    }

    /**
     * Returns true at the first hit: the knownChannels list, then groups E, C, B, A and D. Since
     * any hit gives true, the order only sets how many lookups run, up to six reads of the
     * channel.
     */
    public static boolean isBlockedDevice(Context context) {
        if (knownChannels.contains(ApkChannelReader.getChannel(context))) return true;
        if (isGroupEChannel(context)) return true;
        if (isGroupCChannel(context)) return true;
        if (isGroupBChannel(context)) return true;
        if (isGroupAChannel(context)) return true;
        if (isGroupDChannel(context)) return true;
        return false;
    }

    public static boolean isGroupDChannel(Context context) {
        String ch = ApkChannelReader.getChannel(context);
        if (!ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ch;
            return true;
        }
    }

    /**
     * Same first-match structure as resolveChannel, seven brand cases plus a default, but it takes
     * no context at all.
     */
    public static String resolveBrandName() {
        String brand = ChannelDefaults.brand;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isGroupEChannel(Context context) {
        String ch = ApkChannelReader.getChannel(context);
        if (!ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ch;
            return true;
        }
    }

    /**
     * Reads isEnabled from the config provider of the ComponentManager singleton on every call;
     * nothing is cached here.
     */
    public static boolean isComponentReady() {
        return ComponentManager.Companion.getInstance().getConfigProvider().isEnabled();
    }

    /**
     * Single-constant form of the group checks: true only when the channel equals that one value.
     */
    public static boolean isSpecialChannel(Context context) {
        String ch = ApkChannelReader.getChannel(context);
        if (ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ch;
            return true;
        }
        return false;
    }

    public static String getChannelName() {
        return channelName;
    }

    /**
     * Delegates to isAllowed, so the remote switch overrides the channel list here as well.
     */
    public static boolean isChannelEnabled() {
        return isAllowed();
    }

    /** 1 to 5 for channel groups A to E, 0 for any other channel. */
    public static int getChannelType() {
        // Groups are tested A to E and the first match wins; a channel listed in both B and D
        // returns 2, not 4.
        Context context = CommonHelper.getApplication();
        if (isGroupAChannel(context)) return 1;
        if (isGroupBChannel(context)) return 2;
        if (isGroupCChannel(context)) return 3;
        if (isGroupDChannel(context)) return 4;
        if (isGroupEChannel(context)) return 5;
        return 0;
    }

    // 检查当前渠道是否允许请求
    public static boolean isAllowed() {
        // 优先从拉取的配置中获取策略
        Boolean remoteSwitch = ComponentManager.Companion.getInstance().getRemoteConfig().getChannelSwitch();
        // A non-null remote value decides both ways: FALSE refuses even a channel listed below,
        // TRUE allows any channel. Only null falls through to the local checks.
        if (remoteSwitch != null) {
            return remoteSwitch;
        }
        // 远程不存在则回退到硬编码逻辑
        String channel = ApkChannelReader.getChannel(CommonHelper.getApplication());
        // Five exact channel constants allow requests, and any other channel returns false. Each
        // constant is the receiver, so a null channel also gives false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }
}
