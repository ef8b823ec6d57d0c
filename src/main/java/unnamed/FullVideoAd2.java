/*
 * Adapts the generic AdLoader2 base to the FullVideoAd interface for full-screen video ads by
 * forwarding each interface call to an inherited base-class method. Bid data is stored through
 * setRatio and setWeight, and getEcpm reads back only the ratio, so the price argument never
 * affects the reported eCPM. Loading, listener registration and showing go to loadAd, setListener
 * and super.show, and getActivityClass names FullVideoActivity as the screen that hosts the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.meteor.page.FullVideoActivity;

import org.json.JSONObject;

public class FullVideoAd2 extends AdLoader2<AdRequest, FullVideoAd>
        implements FullVideoAd {

    @Override
    public void setBidInfo(double cost, double price) {
        long start = System.currentTimeMillis();
        // Cost is stored as the ratio, which getEcpm returns, while price is kept apart as the
        // weight: setBidInfo(12.5, 8.0) followed by getEcpm() yields 12.5.
        setRatio(cost);
        setWeight(price);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public double getEcpm() {
        long start = System.currentTimeMillis();
        double price = getRatio();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    @Override
    public JSONObject getExtraInfo() {
        long start = System.currentTimeMillis();
        // The extra info is exactly what the base toJson builds; nothing is added here.
        JSONObject json = toJson();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public Class<?> getActivityClass() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return FullVideoActivity.class;
    }

    public void load(Context context, AdRequestConfig config, ResultListener listener) {
        long start = System.currentTimeMillis();
        loadAd(context, config, listener);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVideoListener(AdRequest listener) {
        long start = System.currentTimeMillis();
        setListener(listener);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdListener(AdData2 listener) {
        long start = System.currentTimeMillis();
        // The cast requires the AdData2 passed through the interface to actually be an AdRequest;
        // any other AdData2 throws ClassCastException before setListener is reached.
        setVideoListener((AdRequest) listener);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        // Showing is left wholly to the base class; this override adds no state change of its own.
        super.show(activity);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000711L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
