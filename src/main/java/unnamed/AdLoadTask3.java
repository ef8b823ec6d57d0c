package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Direct-bid node of a waterfall when the position does not bid itself (the bidding one is TimedAdLoader):
 * its list loader runs without preloading; it shows like the other non-bidding nodes.
 */
public class AdLoadTask3 extends AbstractAdSource {

    public AdLoadTask3(ConfigState configState, PositionConfigBean positionConfig) {
        super(configState, positionConfig);
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return getNextAd(true) != null;
    }

    @Override
    public void showAd(Activity activity, int style) {
        CascadeAdLoader.runShowFlow(this, activity, style);
    }
}
