/*
 * A FeedAdLoader whose only change is to showAd, which wraps the inherited display call in a
 * wall-clock timing check that prints past its threshold. The constructor hands every argument
 * straight to the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.io.PrintStream;

public class TimedAdView extends FeedAdLoader {

    /**
     * Adds no fields, so all loader state stays in FeedAdLoader.
     */
    public TimedAdView(Context context, AdSource2 adSourceConfig, PositionConfigBean.PositionConfigItem configItem, AdListener3 adViewListener, PageState pageState, String scene) {
        super(context, adSourceConfig, configItem, adViewListener, pageState, scene);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The timing covers only the synchronous part of super.showAd; anything the parent
        // finishes later is not measured.
        super.showAd(activity);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // timing probe; the threshold lies far beyond any real duration
        if (elapsed > 1717489000468L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }
}
