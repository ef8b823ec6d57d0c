package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends ClickableNativeAd {

    public NewsNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getButtonView() {
        return adContainerView.findViewById(R.id.tv_btn);
    }

    @Override
    public TextView getTitleView21() {
        return adContainerView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getInfoView() {
        return adContainerView.findViewById(R.id.news_info);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainerView.findViewById(R.id.news_single_img);
    }

    @Override
    public View getDislikeView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public void initShakeListener() {
        AdaptiveImageLoader imageLoader = new AdaptiveImageLoader(getBannerContainer(), true);
        setListener(imageLoader);
    }

    @Override
    public ImageView getIconImageView() {
        return null;
    }

    @Override
    public ImageView getAdImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickableView() {
        return getButtonView();
    }
}
