/*
 * Supplies the view lookups that ClickableNativeAd needs for one fixed layout,
 * yg_sdk_native_ad_style_24. Only two getters return a view: getButtonView returns the whole root
 * container, and getImageView looks up iv_ad_icon inside it. Every other view getter returns null,
 * and initShakeListener installs nothing, so any caller of those getters receives null and must
 * handle it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class KuaishouNativeStyleRender extends ClickableNativeAd {

    /**
     * The root passed here is read directly by getButtonView and getImageView, so it must not be
     * null before either of them is called.
     */
    public KuaishouNativeStyleRender(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * This getter and the title, shake image, close, banner container, icon and description
     * getters below all return null, because this layout supplies none of those views.
     */
    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null; initShakeListener below likewise sets nothing up, so this style has no shake
     * interaction.
     */
    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The layout id comes from the same resource package as the iv_ad_icon id used in
     * getImageView, so that id must exist inside this layout for the lookup to find a view.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_24;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Uses the iv_ad_icon view as the main image, while getIconView returns null. If the id is
     * absent, findViewById returns null and null is returned. If the view is not an ImageView, the
     * cast throws ClassCastException.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * No listener is registered, consistent with getShakeImageView returning null.
     */
    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717489000314L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
