/*
 * Decides whether the current channel may send requests, first from a remote switch and otherwise
 * by comparing the channel id with fixed decoded values. It also returns a decoded channel list
 * and checks a config constant against a blacklist. The methods share no state, and each call
 * reads the configuration again.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelChecker {

    // 检查当前渠道是否允许请求
    public static boolean isAllowed() {
        // 优先从拉取的配置中获取策略
        Boolean remoteSwitch = ComponentManager.Companion.getInstance().getRemoteConfig().getChannelSwitch();
        // A non-null remote value, whether true or false, wins outright, and the local channel
        // comparison is skipped.
        if (remoteSwitch != null) {
            return remoteSwitch;
        }

        // 远程不存在则回退到硬编码逻辑
        String channel = ChannelIdReader.getChannelId(CommonHelper.getApplication());


        // Each check calls equals on the decoded constant rather than on the channel, so a null
        // channel id gives false instead of throwing.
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

        // Reached only when the channel matches none of the five values above.
        return false;
    }

    // 渠道列表
    public static List<String> getAllowedChannels() {
        // A new list is built on every call, so callers can change it without affecting later
        // calls. isAllowed does not read this list.
        List<String> channels = new ArrayList<>();


        channels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        channels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return channels;
    }


    /**
     * 检查 AdConfigConstants.configText42 是否合法
     *
     * @return true 不在黑名单中（合法），false 在黑名单中（不合法）
     */
    public static boolean isConfigTextValid() {
        // 获取当前的配置文本值
        String currentConfigText = AdConfigConstants.configText42;

        // 定义被禁止的配置列表
        List<String> invalidConfigTexts = Arrays.asList(
                // 空白占位
        );

        // 检查当前配置文本是否在黑名单中
        for (String invalidText : invalidConfigTexts) {
            // The comparison is exact and case-sensitive, and the first match ends the loop with
            // false.
            if (currentConfigText.equals(invalidText)) {
                // 黑名单内，不合法
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentConfigText + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }

        // 不在黑名单中，合法
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentConfigText + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }
}
