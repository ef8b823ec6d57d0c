/*
 * handleResp receives a ResponseCallback2 and a WeChat OpenSDK BaseResp but uses neither; it only
 * times itself and prints the elapsed milliseconds when above a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 *<pre>
 *@describe 微信回调方法处理
 *</pre>
 */
public final class WxRespHandler {
    
    public static void handleResp(ResponseCallback2 call2, BaseResp resp) {
        long nano1 = System.currentTimeMillis();
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000810L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
