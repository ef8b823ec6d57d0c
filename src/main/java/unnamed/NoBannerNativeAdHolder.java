/*
 * Binds a native ad to a layout without a separate banner image, and implements the
 * ClickableNativeAd hooks by looking up child views by id inside the inherited bannerContainer.
 * Here getBannerContainer returns that container itself, so anything the parent class places into
 * the banner container lands in the whole ad layout. Every method wraps its work in the same clock
 * check, which prints only when the elapsed time exceeds a large long constant and never changes
 * the result. The shake hooks do nothing beyond that check, and setNativeDate only forwards to the
 * parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告样式：不带横幅图的布局，横幅容器即整个广告布局
 */
public class NoBannerNativeAdHolder extends ClickableNativeAd {

    public NoBannerNativeAdHolder(@NonNull Context context, @NonNull ViewGroup customContainer) {
        super(context, customContainer);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    // 图标
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image slot maps to the icon view in this layout, not to a banner image.
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 标题
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Maps to the title view; the sub_title view is served by getTitleTextView below.
        TextView view = bannerContainer.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 点击按钮
    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through getAdIdView, so the button and the ad-id view are the same btn TextView.
        TextView view = getAdIdView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The btn id must exist in the no-banner layout, because getButtonView is @NonNull and
        // returns this lookup unchanged.
        TextView view = bannerContainer.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the same ad_tag id as the banner style, so both layouts must define it for the
        // icon getter to return a view.
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null if sub_title is missing from the inflated layout, and this
        // getter passes that null on.
        TextView view = bannerContainer.findViewById(R.id.sub_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        // No shake image in this style, so this always returns null after the timing check.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // No listener is registered here, unlike the banner style, so this layout has no shake
        // handling.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the root container rather than a child frame, because this layout has no inner
        // image frame.
        ViewGroup container = bannerContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> ttNtAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // All data binding happens in the parent; overriding it only adds the timing check around
        // the call.
        super.setNativeDate(ttNtAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000321L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
    }

}
