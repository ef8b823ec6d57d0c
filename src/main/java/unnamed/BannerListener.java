/*
 * Receives an aspect ratio and the ad view item being bound.
 */
package unnamed;

/**
 * 广告视图的渲染监听：视图绑定广告数据时（AbstractBannerView2.setNativeDate）收到广告数据
 */
public interface BannerListener {

    void setAspectRatio(float ratio);

    void bindItem(BaseNativeAdView<?> item);
}
