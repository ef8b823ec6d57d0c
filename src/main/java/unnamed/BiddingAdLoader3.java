/*
 * A bidding loader built on CsjBiddingAdSource that passes every constructor argument to its
 * parent and overrides three hooks. Losing a bid reports an error and then calls prepareLoad. The
 * bid token comes from the TTAdSdk ad manager, using the slot produced by buildAdSlot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdLoader3 extends CsjBiddingAdSource {

    public BiddingAdLoader3(Context context, AdSource2 adSourceConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 callback, PageState pageState, String jsonData) {
        super(context,adSourceConfig,positionConfig,callback,pageState, jsonData);
    }

    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        // The report goes out before prepareLoad runs, so it is still sent if prepareLoad throws.
        reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        // Timing check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity paramActivity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // buildAdSlot is called on every request, so each token reflects the slot settings at call
        // time. The token is returned unchanged.
        String tt = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tt;
    }
}
