/*
 * Holds a position's recent load count and its exceeded percentage, which fastjson maps from the
 * JSON keys recentTimes and beyondPercent, and toString prints both values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: 广告位加载次数和超出比例
 */
public class AdPositionStats {

    @JSONField(name = "recentTimes")
    public int recentTimes;

    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{}
        )
                + recentTimes
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + beyondPercent
                + "'}";
    }
}
