/*
 * Supplies the views of one native news ad card to ClickableNativeAd. It gives a layout resource
 * id and looks up the close button, the title and the single-image banner container inside the
 * inherited rootView. The whole root view is offered as the button view. Description, ad id, icon
 * and shake image have no view in this card and come back as null. initShakeListener attaches an
 * AdaptiveImageLoader to the banner container instead of a shake handler.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends ClickableNativeAd {

    public NewsAdViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Looks up close_btn inside rootView; Android's findViewById gives null if no view with that
     * id exists there.
     */
    @Override
    public View getCloseView() {
        long start = currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * There is no shake image in this card, so null is returned, as for the other absent views.
     */
    @Override
    public ImageView getShakeImageView() {
        long start = currentTimeMillis();
        try {
            return null;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns rootView itself; the NonNull contract means rootView must be set before this is
     * called.
     */
    @NonNull
    @Override
    public View getButtonView() {
        long start = currentTimeMillis();
        try {
            return rootView;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Layout resource for this card; the ids looked up by the other getters are expected to exist
     * in it.
     */
    @Override
    public int getLayoutId() {
        long start = currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_23;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public TextView getTitleTextView() {
        long start = currentTimeMillis();
        try {
            return rootView.findViewById(R.id.news_title);
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * The banner container is the single-image view news_single_img, and initShakeListener also
     * relies on it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = currentTimeMillis();
        try {
            return rootView.findViewById(R.id.news_single_img);
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * There is no description text in this card.
     */
    @Override
    public TextView getDescriptionView() {
        long start = currentTimeMillis();
        try {
            return null;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public TextView getAdIdView() {
        long start = currentTimeMillis();
        try {
            return null;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long start = currentTimeMillis();
        try {
            return null;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Uses the shake listener hook to attach an AdaptiveImageLoader bound to the banner container
     * with flag true; because it calls getBannerContainer, rootView must already be set or the
     * lookup throws.
     */
    @Override
    public void initShakeListener() {
        long start = currentTimeMillis();
        try {
            setListener(new AdaptiveImageLoader(getBannerContainer(), true));
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000313L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
