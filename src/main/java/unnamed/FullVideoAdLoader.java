/*
 * Reuses SigmobInterstitialAdapter2 unchanged except that getAdSourceType reports FULL_VIDEO; all
 * loading behavior is inherited.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdLoader extends SigmobInterstitialAdapter2 {
    public FullVideoAdLoader(
            Context context,
            AdSource2 adSource,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener3 callback,
            PageState pageState,
            String spaceId) {
        // All six arguments go to the superclass in the same order.
        super(context, adSource, positionConfig, callback, pageState, spaceId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
