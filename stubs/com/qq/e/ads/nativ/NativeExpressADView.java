/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.Collections;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
