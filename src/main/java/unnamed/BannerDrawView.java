/*
 * Binds the draw-feed ad layout yg_sdk_draw_ad_style to the view hooks of ClickableNativeAd, each
 * hook looking up its view by id in rootView on every call. The layout has no close view or shake
 * image view, and the two styling setters recolor the bottom info area and the two text views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * Draw 信息流（竖屏全屏视频）广告的渲染视图：素材铺满，底部是标题、描述和按钮；
 * 页面可定底部的渐变背景色和文字颜色（DrawFeedAdLoader.wrapCallback 从 PageState 取）。
 */
public class BannerDrawView extends ClickableNativeAd {

    public BannerDrawView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /** 底部信息区的渐变背景（从上到下） */
    public void setGradientColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        // A gradient takes two colors, so a single color c becomes {c, c}, a flat fill; longer
        // arrays pass through unchanged.
        int[] gradient = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        rootView.findViewById(R.id.draw_info_layout)
                .setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient));
    }

    /** 标题、描述的文字颜色 */
    public void setTextColor(int color) {
        // Colors both text views that the two getters return, tv_ad_title and tv_ad_desc.
        getDescriptionView().setTextColor(color);
        getTitleTextView().setTextColor(color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_draw_ad_style;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getTitleTextView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getAdIdView() {
        // Returns the same tv_ad_btn view as getButtonView.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getButtonView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        // This layout offers no close view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getShakeImageView() {
        return null;
    }

    @Override
    public void initShakeListener() {
        // The listener wraps the banner container, fl_ad_img.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
    }
}
