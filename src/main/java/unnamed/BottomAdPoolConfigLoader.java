/*
 * Parses a fixed JSON string into a BottomAdPoolConfig, passes it to an optional callback, then
 * prints elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池配置读取器
 */

public class BottomAdPoolConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{ }, new byte[]{ });

    public void loadConfig(AdCallback6<BottomAdPoolConfig> resultCallback) {
        long startTime = System.currentTimeMillis();
        final BottomAdPoolConfig result = JSON.parseObject(configJson, BottomAdPoolConfig.class);

        // A null callback is skipped; parsing still runs.
        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }

        // Timing includes the callback's work, since onSuccess runs first.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000100L - 9) {
            System.out.println(cost + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
}
