/*
 * Binds a native ad to a layout that has a separate image container, and implements the
 * ClickableNativeAd hooks by looking up child views by id inside the inherited bannerContainer.
 * The parent class decides when these getters run. Each method reads the clock before and after
 * its work and prints the elapsed time with a decoded suffix only when that interval exceeds a
 * large long constant; the returned value does not depend on that check. The shake hook attaches a
 * listener built on the image container, and no shake image view is provided.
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
 * 原生广告样式：带横幅图容器的布局
 */
public class BannerNativeAdHolder extends ClickableNativeAd {

    public BannerNativeAdHolder(@NonNull Context context, @NonNull ViewGroup customContainer) {
        super(context, customContainer);
    }

    @Override
    public int getLayoutId() {
        // The timing pair around the work only controls the println below and never changes the
        // result; the same pattern repeats in every method of this class.
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the inner image frame, not the root, so banner content goes into that frame.
        // findViewById returns null if the inflated layout lacks the id.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    // 广告标题
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the method name, this returns the view with id ad_title.
        TextView view = bannerContainer.findViewById(R.id.ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 广告描述
    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the des_tv view; the title and description getters map to the opposite ids from
        // what their names suggest.
        TextView view = bannerContainer.findViewById(R.id.des_tv);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 广告图标
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.icon_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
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
        // Delegates to getAdIdView, so the button and ad-id getters both return the same btn view,
        // and a click binding on one applies to the other.
        TextView view = getAdIdView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The btn view is a TextView in this layout. getButtonView relies on that when it returns
        // it as its @NonNull View.
        TextView view = bannerContainer.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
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
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the timing check runs here. No shake image exists in this layout, so the method
        // returns null and callers must handle that.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener wraps getBannerContainer(), the fl_ad_img frame, so it is tied to the image
        // area and not to the whole ad.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + SdkConstants.decode(new byte[]{}, new byte[]{}));
        }
    }
}
