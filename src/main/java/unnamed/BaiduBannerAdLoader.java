/*
 * Manages a banner ad on top of AdLoader and keeps it inside the container that pageState
 * supplies. addAdToContainer puts the ad view into that container while it is hidden, and show
 * later makes the container visible, so the ad appears only once show runs. release does not tear
 * down the view. Instead it reports a failure with code -100 and hands control to the next loader
 * through loadNext. isAdReady reports false in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerAdLoader extends AdLoader {

    private AdView adView;

    private final AtomicBoolean adShown = new AtomicBoolean(false);

    /**
     * Passes every argument to AdLoader unchanged.
     */
    public BaiduBannerAdLoader(Context context, AdSource2 adSourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adStateListener, PageState adCallback3, String mainPositionId) {
        super(context, adSourceConfig, positionConfigItem, adStateListener, adCallback3, mainPositionId);
    }

    private void addAdToContainer() {
        long time = System.currentTimeMillis();
        // Hiding the container first keeps the ad view, which fills the container in both
        // directions, out of sight until show sets it visible.
        pageState.getContainer().setVisibility(View.GONE);
        pageState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        time = System.currentTimeMillis() - time;
        // The elapsed milliseconds are printed only when they exceed this fixed limit, and each
        // method below repeats the same check.
        if (time > 1717489000558L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long time = System.currentTimeMillis();
        super.startLoad();
        time = System.currentTimeMillis() - time;
        if (time > 1717489000558L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long time = System.currentTimeMillis();
        // The failure with code -100 is reported first, and then loadNext passes the load on to
        // the following source.
        onAdFailed(-100,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        loadNext();
        time = System.currentTimeMillis() - time;
        if (time > 1717489000558L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1717489000558L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity) {
        long time = System.currentTimeMillis();
        pageState.getContainer().setVisibility(View.VISIBLE);
        time = System.currentTimeMillis() - time;
        if (time > 1717489000558L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
