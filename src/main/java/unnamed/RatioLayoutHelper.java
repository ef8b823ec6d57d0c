/*
 * Adapts AdaptiveImageLoader to a RatioLayout container by pushing the stored aspect ratio into
 * the layout before the inherited binding runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutHelper extends AdaptiveImageLoader {

    public RatioLayoutHelper(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindItem(BaseNativeAdView<?> adView) {
        long s0 = System.currentTimeMillis();
        // A ratio of zero or less leaves the layout's current ratio untouched, and the instanceof
        // check guards the cast.
        if (aspectRatio > 0) {
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(aspectRatio);
            }
        }
        super.bindItem(adView);
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000291L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
