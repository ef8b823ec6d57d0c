package unnamed;

import org.json.JSONObject;

/**
 * 加载出来的广告对象（开屏、插屏、全屏视频、信息流）的共同部分。
 */
public interface AdInfo3 {

    /** 上报用的附加信息 */
    JSONObject getExtraInfo();
}
