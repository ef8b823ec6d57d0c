/*
 * Supplies the views and settings of one interaction ad layout to BaseInteractionAdView.
 * getLayoutId names the layout resource, and the other getters look up its children in
 * containerView by resource id, so they only find views once containerView holds that layout. Some
 * getters return fixed values instead: there is no shake image view, and the image style is 1.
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
 * Each getter times itself; the elapsed-time threshold is never reached in practice.
 */
public class NativeInteractionView extends BaseInteractionAdView {

    public NativeInteractionView(Context paramContext, ViewGroup paramViewGroup) {
        super(paramContext, paramViewGroup);
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when containerView has no child with this id, so any lookup in
        // this class can return null.
        View localView = containerView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localView;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This always returns null, so callers of getShakeImageView must handle having no shake
        // image.
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // getAdIdView returns the view with the same id btn, so the button and the ad id view are
        // one view.
        View localView = containerView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by the other getters must exist in this layout, or those getters
        // return null.
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // Title text comes from the view with id des, while getDescriptionView reads the view with
        // id title.
        TextView localTextView = containerView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localTextView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The result is assigned to a ViewGroup, so banner_container must be a ViewGroup subclass
        // or this line throws ClassCastException.
        ViewGroup localViewGroup = containerView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localViewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView localTextView = containerView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localTextView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Like the other getters, this lookup runs on every call and is not cached.
        TextView localTextView = containerView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localTextView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed style value 1 for every instance of this view.
        return 1;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        // Assigning the result to a TextView casts it, so btn must be a TextView in the layout or
        // this throws ClassCastException. getButtonView takes the same view as a plain View.
        TextView localTextView = containerView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localTextView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon getter returns the ad-tag view, and the view with id little_icon is returned by
        // getImageView instead.
        ImageView imageView = containerView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = containerView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
