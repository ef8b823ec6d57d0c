/*
 * Gets the WeChat pay module from `ModuleRegistry` and calls `payWechat` where WeChat is not
 * installed. The test expects the error callback to report code 2 before `payWechat` returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxPayManagerTest {

    /** The WeChat module is registered at the start; paying without WeChat installed fails with code 2. */
    @Test
    public void payingWithoutWeChatFails() {
        WxResponseListener wechat = ModuleRegistry.getModule(WxResponseListener.class);
        assertTrue(wechat instanceof WxPayManager);
        // A one-element array gives the anonymous callback something it can write to. The starting
        // value -1 shows whether no callback ran at all.
        final int[] code = {-1};
        wechat.payWechat(RuntimeEnvironment.getApplication(), "{\"appid\":\"wx0\"}", new PayCallback() {
            @Override
            public void onSuccess() {
                code[0] = 0;
            }

            @Override
            public void onError(int c, String msg) {
                code[0] = c;
            }
        });
        // The looper is never idled, so the callback must have run synchronously inside
        // `payWechat`.
        assertEquals(2, code[0]);
    }
}
