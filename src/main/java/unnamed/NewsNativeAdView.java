/*
 * Binds a news-style native ad layout to the view slots of ClickableNativeAd. Each getter looks up
 * a child of adContainerView by ID, so it only finds something once the layout from getLayoutId is
 * inside that container. The action button serves as the ad ID view, and the close, icon and
 * shake-image slots return null.
 */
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
    public TextView getAdIdView() {
        return adContainerView.findViewById(R.id.tv_btn);
    }

    @Override
    public TextView getTitleTextView() {
        return adContainerView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return adContainerView.findViewById(R.id.news_info);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainerView.findViewById(R.id.news_single_img);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public void initShakeListener() {
        // The banner container goes to the image loader, and that loader becomes the listener set
        // here.
        AdaptiveImageLoader imageLoader = new AdaptiveImageLoader(getBannerContainer(), true);
        setListener(imageLoader);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getShakeImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        return getAdIdView();
    }
}
