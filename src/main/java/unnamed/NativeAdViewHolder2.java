/*
 * Maps the views of layout yg_sdk_native_ad_style_17 for ClickableNativeAd. Each getter looks up a
 * fixed id under bannerContainer, or returns null for a view this layout lacks: the close view,
 * the shake image, the ad id and the image. The getter names and ids cross over: getTitleTextView
 * reads ad_subtitle and getDescriptionView reads sceneadsdk_default_ad_title. Lookups are not
 * cached and run on every call, so they return null until children with those ids exist under the
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 带摇一摇容器的信息流广告布局
 *
 * 该类继承自ClickableNativeAd，提供布局资源ID以及标题、副标题、广告标签、
 * 摇一摇容器等视图的访问接口。
 */
public class NativeAdViewHolder2 extends ClickableNativeAd {

    /**
     * 构造函数
     *
     * @param context 应用上下文
     * @param bannerContainer 广告容器视图组
     */
    public NativeAdViewHolder2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }


    /**
     * 获取广告视图组件
     *
     * @return 此布局中返回null
     */
    @Override
    public View getCloseView() {
        return null;
    }

    /**
     * 获取图像视图组件
     *
     * @return 此布局中返回null
     */
    @Override
    public ImageView getShakeImageView() {
        return null;
    }

    /**
     * 获取摇一摇容器视图组件
     *
     * @return 返回摇一摇容器视图，可能为null
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // Marked nullable because findViewById returns null when no fl_shake_group child exists.
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }

    /**
     * 获取根视图组件
     *
     * @return 返回广告容器视图组
     */
    @NonNull
    @Override
    public View getButtonView() {
        // Returns the container itself rather than a child, and is declared non-null.
        return bannerContainer;
    }

    /**
     * 获取布局资源ID
     *
     * @return 返回布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_17;
    }

    /**
     * 获取子标题视图组件
     *
     * @return 返回广告子标题视图
     */
    @Override
    public TextView getTitleTextView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    /**
     * 获取横幅容器视图组件
     *
     * @return 返回高级视图容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        // initShakeListener passes this result to AdaptiveImageLoader, so a missing
        // advanced_view_container hands that constructor null.
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * 获取标题视图组件
     *
     * @return 返回广告标题视图
     */
    @Override
    public TextView getDescriptionView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    /**
     * 获取正文视图组件
     *
     * @return 此布局中返回null
     */
    @Override
    public TextView getAdIdView() {
        return null;
    }

    /**
     * 获取广告标签视图组件
     *
     * @return 返回广告标识视图
     */
    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    /**
     * 获取图像视图组件
     *
     * @return 此布局中返回null
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * 初始化摇一摇监听器
     */
    @Override
    public void initShakeListener() {
        // 以横幅容器创建监听器并设置
        setListener(new AdaptiveImageLoader(getBannerContainer()));
    }
}
