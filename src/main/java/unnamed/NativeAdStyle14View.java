/*
 * Binds the style 14 native ad layout to ClickableNativeAd by returning its layout resource and
 * the views it finds in the container. Only the title, the banner area, the news_info view and the
 * close button are looked up. The description, shake image, icon and ad id accessors return null
 * for this style. Each getter searches the container again on every call instead of caching the
 * view. initShakeListener wraps whatever getBannerContainer finds in an AdaptiveImageLoader and
 * installs it with setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle14View extends ClickableNativeAd {
    public NativeAdStyle14View(Context context, ViewGroup viewResContainer) {
        super(context, viewResContainer);
    }

    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Every id looked up below must exist in this layout, or findViewById returns null.
        int i = R.layout.yg_sdk_native_ad_style_14;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleTextView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a TextView.
        TextView textView = (TextView) this.container.findViewById(R.id.news_title);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no description field, so callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The banner area is cast to ViewGroup. initShakeListener wraps this same view.
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.news_single_img);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getShakeImageView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The news_info view serves as the action button here. Despite @NonNull, findViewById
        // returns null if the container lacks this id.
        View viewFindViewById = this.container.findViewById(R.id.news_info);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public View getCloseView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Unlike style 15, this style exposes a close button.
        View viewFindViewById = this.container.findViewById(R.id.close_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public void initShakeListener() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Uses the one-argument AdaptiveImageLoader constructor with no corner size, whereas style
        // 15 passes a dimension.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000309L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
