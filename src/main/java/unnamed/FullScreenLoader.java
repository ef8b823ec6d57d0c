/*
 * Adapts the generic AdLoader2 into a RewardAd whose ad is shown in RewardVideoActivity. Price
 * values are stored in the base class's ratio and weight and read back as the eCPM. Extra info is
 * the base class's JSON form, and show callbacks become the base listener. The methods delegate to
 * AdLoader2 and keep no state of their own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.meteor.page.RewardVideoActivity;

import org.json.JSONObject;

public class FullScreenLoader extends AdLoader2<AdShowCallback, RewardAd> implements RewardAd {

    @Override
    public void updatePrices(double targetAmount, double ratio) {
        long beginTime = System.currentTimeMillis();
        // The target amount goes into the ratio slot and the ratio argument into the weight slot.
        // getEcpm reads the ratio slot, so it returns targetAmount. For example,
        // updatePrices(12.5, 0.8) followed by getEcpm gives 12.5, not 0.8.
        setRatio(targetAmount);
        setWeight(ratio);
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }


    @Override
    public double getEcpm() {
        long beginTime = System.currentTimeMillis();
        double CpmPrice = getRatio();
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        return CpmPrice;
    }


    @Override
    public JSONObject getExtraInfo() {
        long beginTime = System.currentTimeMillis();
        JSONObject extraInfo = toJson();
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        return extraInfo;
    }

    @Override
    public Class<?> getActivityClass() {
        long beginTime = System.currentTimeMillis();


        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        return RewardVideoActivity.class;
    }


    public void loadAdWithTiming(Context context, AdRequestConfig adConfig, FullScreenListener listener) {
        long beginTime = System.currentTimeMillis();
        // Loading and listener handling are left entirely to AdLoader2.loadAd.
        loadAd(context, adConfig, listener);
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }


    public void setShowCallback(AdShowCallback showCallback) {
        long beginTime = System.currentTimeMillis();
        setListener(showCallback);
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setAdData(AdData2 adData) {
        long beginTime = System.currentTimeMillis();
        // The ad data must also implement AdShowCallback, or the cast throws ClassCastException.
        // The same object then receives the show callbacks.
        setShowCallback((AdShowCallback) adData);
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }


    @Override
    public void show(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Showing is left to AdLoader2, whose activity class comes from getActivityClass above.
        super.show(activity);
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000715L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }
}
