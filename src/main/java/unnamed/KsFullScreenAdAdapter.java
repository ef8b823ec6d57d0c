/*
 * Lets the Kuaishou full-screen video ad fill an interstitial slot: all loading and showing is
 * inherited from KsFullScreenAd, and the constructor only forwards its arguments.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手全屏视频广告作为插屏位使用（AdLoaderCreator 的广告类型 10），加载和展示同 {@link KsFullScreenAd}
 */
public class KsFullScreenAdAdapter extends KsFullScreenAd {

    public KsFullScreenAdAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config,
                                 AdListener3 listener, PageState pageState, String positionId) {
        super(context, adSource, config, listener, pageState, positionId);
    }
}
