/*
 * Self-rendered GDT ad that also carries the video playback options. Every other argument goes
 * unchanged to the GdtNativeAdView constructor.
 */
package unnamed;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 广点通自渲染广告的数据，带视频播放设置（NativeAdLoader 用）
 */
public class NativeAdRenderer extends GdtNativeAdView {

    /**
     * The field is public and final, so readers take it as given at construction.
     */
    public final VideoOption videoOption;

    public NativeAdRenderer(NativeUnifiedADData ad, VideoOption videoOption, String adSourceId, String sourceType,
                            String posId, AdListener3 listener) {
        super(ad, adSourceId, sourceType, posId, listener);
        this.videoOption = videoOption;
    }
}
