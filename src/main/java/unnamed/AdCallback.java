/*
 * Interface a native-ad view implements so that binding code can fetch its child views by role,
 * then push ad data and clickable, visible and closable state into the view.
 */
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

    /** 样式的布局 */
    int getLayoutId();

    /** 整个广告视图（曝光用） */
    <T extends ViewGroup> T getRootContainer();

    /** 放横幅 / 视频素材的容器 */
    ViewGroup getBannerContainer();

    /** 显示广告标题 */
    TextView getDescriptionView();

    /** 显示广告描述 */
    TextView getTitleTextView();

    /** 按钮文字 */
    TextView getAdIdView();

    /** 可点击的按钮区域 */
    View getButtonView();

    /** 关闭按钮 */
    View getCloseView();

    /** 广告标识 / 平台 logo（没有时为 null） */
    default ImageView getIconView() {
        // Views without a logo inherit null here, so callers must check the result before using
        // it.
        return null;
    }

    /** 广告图标 */
    ImageView getImageView();

    /** 大图 */
    ImageView getShakeImageView();

    /** 绑定广告数据 */
    void setNativeDate(BaseNativeAdView<?> data);

    void setClickable(boolean clickable);

    void setVisible(boolean visible);

    void setClosable(boolean closable);
}
