/*
 * Gives the style-7 native ad layout to ClickableNativeAd. getLayoutId names the layout, and each
 * view getter finds a child by id inside the inherited bannerContainer, so these getters return
 * useful views only after that layout is in bannerContainer. findViewById returns null for an id
 * that is not present, and a cast throws ClassCastException if the id names a view of another
 * type. initShakeListener builds its listener on the image frame returned by getBannerContainer.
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

public class NativeAdStyle7Holder extends ClickableNativeAd {

    /**
     * contentView is passed straight to ClickableNativeAd; nothing is stored here.
     */
    public NativeAdStyle7Holder(Context context, ViewGroup contentView) {
        super(context, contentView);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout whose child ids the getters below look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Description text comes from the view with the icon-name id.
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Close control; it is returned as a plain View, so no cast can fail here.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This style has no shake image, so callers always get null and must check for it.
     */
    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked @Nullable because the shake group is found by id and may be absent.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked @NonNull, but findViewById still returns null if the layout lacks this id.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the same id as getButtonView, so both getters return the same view, typed here
        // as TextView.
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Icon comes from the tag image id, while getImageView below uses the icon id.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the image frame found inside bannerContainer, not the inherited bannerContainer
        // field itself.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the image frame from getBannerContainer in an AdaptiveImageLoader and passes it to
        // setListener, so it must run after the layout is in bannerContainer.
        setListener(
                new AdaptiveImageLoader(getBannerContainer())
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
