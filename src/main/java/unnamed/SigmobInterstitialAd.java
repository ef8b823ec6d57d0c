/*
 * Interstitial ad loader that shows through InterstitialActivity, stores bid prices on its base
 * class and accepts listeners only of the interaction listener type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.meteor.page.InterstitialActivity;

import org.json.JSONObject;

public class SigmobInterstitialAd extends AdLoader2<InteractionAdListener, InteractionAd> implements InteractionAd {

    @Override
    public void notifyPrice(double ppcPriceInYuan, double ecpm) {
        // The price lands in the ratio slot that getEcpm reads back; the ecpm argument goes to the
        // weight slot.
        setRatio(ppcPriceInYuan);
        setWeight(ecpm);
    }

    @Override
    public double getEcpm() {
        return getRatio();
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }

    @Override
    public Class<?> getActivityClass() {
        return InterstitialActivity.class;
    }

    public void load(Context context, AdRequestConfig config, AdCallback2 callback) {
        loadAd(context, config, callback);
    }

    public void bindData(InteractionAdListener listener) {
        setListener(listener);
    }

    @Override
    public void bindAdListener(AdData2 listener) {
        // A listener of any other type makes this cast throw ClassCastException.
        bindData((InteractionAdListener) listener);
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
    }
}
