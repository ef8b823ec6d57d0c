package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 原生广告的渲染视图（AdViewFactory 按样式创建；AbstractBannerView2、NativeAdViewWrapper 实现）：
 * 取各个子视图，绑定广告数据。
 */
public interface AdCallback {

    Context getContext();

    /** 整个广告视图 */
    View getAdView();

    /** 放广告视图的容器 */
    <T extends ViewGroup> T getAdContainer();

    /** 放横幅 / 视频素材的容器 */
    ViewGroup getBannerContainer();

    int getAdType();

    TextView getTitleView();

    TextView getDescView();

    View getIconView();

    ImageView getImageView();

    TextView getCtaView();

    ImageView getLogoView();

    ImageView getBadgeView();

    /** 绑定广告数据 */
    void setNativeDate(BaseNativeAdView<?> data);

    void setAutoPlay(boolean autoPlay);

    void setVideoAutoPlay(boolean videoAutoPlay);

    void setVideoMuted(boolean videoMuted);
}
