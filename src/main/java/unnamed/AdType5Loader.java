package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Sigmob banner (ad type 5): the SDK has no banner of its own, so a Sigmob native ad is loaded and drawn as a banner
 * into the page's container.
 */
public class AdType5Loader extends WindNativeAdAdapter {

    public AdType5Loader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem,
                         AdListener3 callback, PageState pageState, String tag) {
        super(context, adSource, configItem, callback, pageState, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
