/*
 * Overrides BaseInteractionAdView's view getters for layout yg_sdk_interction_style_14. Each
 * getter looks up one id inside containerView and casts it. The shake image, title and text
 * getters return null. getButtonView reuses getAdIdView, so the default_btn view fills both roles.
 * initShakeListener builds an AdaptiveImageLoader on the container from getBannerContainer and
 * registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle14Banner extends BaseInteractionAdView {
    /**
     * The given container is the root that every findViewById below searches. Lookups only succeed
     * once it holds this layout's views.
     */
    public InteractionStyle14Banner(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    /**
     * findViewById searches the container and its descendants and returns null when no close_btn
     * is present.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null.
     */
    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView defaultTextView = getAdIdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultTextView;
    }

    /**
     * Returns a constant resource id without touching the container.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Supplies news_info as the title text. A null lookup passes through the cast. A view with
     * that id that is not a TextView throws ClassCastException.
     */
    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    /**
     * The news_single_img view must be a ViewGroup. initShakeListener calls this getter to build
     * its image loader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) view;
    }

    /**
     * Always null.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Supplies news_title as the description.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    /**
     * Always null.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The default_btn view returned here is also the button view.
     */
    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    /**
     * Supplies ad_tag as the icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    /**
     * Supplies iv_ad_icon as the image view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    /**
     * Reads yg_sdk_ad_style_15_corner in whole pixels and passes that value twice, followed by two
     * zeros, to the loader built on the banner container. It then sets image style 1 before
     * handing the loader to setListener. getBannerContainer runs a fresh lookup on each call.
     */
    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        int dimensionPixelSize = this.containerView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        AdaptiveImageLoader adaptiveImageLoader = new AdaptiveImageLoader(getBannerContainer(), dimensionPixelSize, dimensionPixelSize, 0, 0);
        adaptiveImageLoader.setImageStyle(1);
        setListener(adaptiveImageLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
