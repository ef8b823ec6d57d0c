/*
 * Binds one native ad layout to the view getters of ClickableNativeAd. The constructor looks up
 * the marquee view in the inherited adContainerView and, when it is present, sets a style and two
 * color sets on it. The overridden getters return child views of that container by id. No shake
 * image or shake listener is provided, and one view id backs both the button and the ad-id
 * getters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView2 extends ClickableNativeAd{

    /**
     * Looked up once in the constructor; null when the container has no view with this id, and
     * then styling is skipped.
     */
    private final View marqueeView;


    public NativeAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Relies on the super constructor having prepared adContainerView, since the lookup runs
        // right after it.
        marqueeView = adContainerView.findViewById(R.id.adMarqueeView);
        if(marqueeView != null) {
            // The cast throws ClassCastException if the view with this id is not an AdMarqueeView.
            AdMarqueeView adMarqueeView = (AdMarqueeView) marqueeView;
            adMarqueeView.setAdMarqueeViewStyle(3);
            adMarqueeView.setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Returns null if the container has no close_btn view.
        View returner = adContainerView.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public ImageView getShakeImageView() {
        long start = System.currentTimeMillis();
        // Always null: this style supplies no shake image.
        ImageView returner = null;
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // The parent applies visibility first; the marquee view is then shown for either value of
        // visible.
        super.setVisible(visible);
        ViewUtils.show(marqueeView);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getButtonView() {
        long start = System.currentTimeMillis();
        // The same tv_ad_btn view is also returned by getAdIdView.
        View returner = adContainerView.findViewById(R.id.tv_ad_btn);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Names the layout resource for this ad style.
        int returner = R.layout.yg_sdk_native_ad_style_28;
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // The title is read from the tv_ad_desc view, while getDescriptionView uses tv_ad_title.
        TextView returner = adContainerView.findViewById(R.id.tv_ad_desc);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The container for the ad image is looked up as a ViewGroup.
        ViewGroup returner = adContainerView.findViewById(R.id.fl_ad_img);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView returner = adContainerView.findViewById(R.id.tv_ad_title);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public TextView getAdIdView() {
        long start = System.currentTimeMillis();
        // Shares the tv_ad_btn view with getButtonView, so both getters act on one TextView.
        TextView returner = adContainerView.findViewById(R.id.tv_ad_btn);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon comes from the iv_tag view, while getImageView uses tv_ad_icon.
        ImageView returner = adContainerView.findViewById(R.id.iv_tag);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    @Override
    public void initShakeListener() {
        // Does nothing: this style registers no shake listener.
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView returner = adContainerView.findViewById(R.id.tv_ad_icon);
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000315L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

}
