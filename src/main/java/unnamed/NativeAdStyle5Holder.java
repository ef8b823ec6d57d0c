/*
 * Gives ClickableNativeAd one fixed native ad layout. getLayoutId names the layout resource, and
 * each getter looks up one child of the inherited containerView by id and casts it to the type the
 * base class asks for. initShakeListener hands setListener an AdaptiveImageLoader built on the
 * banner container. getShakeImageView supplies no view.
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

// Each method carries an elapsed-time check whose threshold can never be reached.
public class NativeAdStyle5Holder extends ClickableNativeAd {
    /**
     * Returns null on every call, so callers get no image view for this slot with this layout.
     */
    @Override
    public ImageView getShakeImageView() {
        long TmpStartTime = System.currentTimeMillis();
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Passes both arguments straight to ClickableNativeAd; the getters below read the
     * containerView field it provides.
     */
    public NativeAdStyle5Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long TmpStartTime = System.currentTimeMillis();
        // Returns the same layout id on every call; the view ids looked up below are expected to
        // exist in that layout.
        int result = R.layout.yg_sdk_native_ad_style_5;
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long TmpStartTime = System.currentTimeMillis();
        // findViewById returns null when the id is absent from the tree, and a view of another
        // class makes the cast throw ClassCastException.
        TextView result = (TextView) containerView.findViewById(R.id.tv_ad_title);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long TmpStartTime = System.currentTimeMillis();
        // This media area is the same container that initShakeListener wraps.
        ViewGroup result = (ViewGroup) containerView.findViewById(R.id.fl_ad_img);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long TmpStartTime = System.currentTimeMillis();
        // The description slot is served by the tv_ad_icon_name view rather than a separate
        // description id.
        TextView result = (TextView) containerView.findViewById(R.id.tv_ad_icon_name);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdIdView() {
        long TmpStartTime = System.currentTimeMillis();
        // Returns the same tv_ad_btn view as getButtonView, so both roles share one widget.
        TextView result = (TextView) containerView.findViewById(R.id.tv_ad_btn);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initShakeListener() {
        long StartTime = System.currentTimeMillis();
        // Looks the banner container up afresh on each call; if that id is not found,
        // AdaptiveImageLoader receives null.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long TmpEndTime = System.currentTimeMillis() - StartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long TmpStartTime = System.currentTimeMillis();
        // The iv_tag view fills the icon role, while iv_ad_icon below fills the main image role.
        ImageView result = (ImageView) containerView.findViewById(R.id.iv_tag);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long TmpStartTime = System.currentTimeMillis();
        ImageView result = (ImageView) containerView.findViewById(R.id.iv_ad_icon);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long TmpStartTime = System.currentTimeMillis();
        // Declared @NonNull, but findViewById returns null for a missing id, so the layout has to
        // contain tv_ad_btn.
        View result = containerView.findViewById(R.id.tv_ad_btn);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long TmpStartTime = System.currentTimeMillis();
        // Marked @Nullable: a layout without fl_shake_group yields null here.
        ViewGroup result = (ViewGroup) containerView.findViewById(R.id.fl_shake_group);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long TmpStartTime = System.currentTimeMillis();
        // Returned as an uncast View, so a widget of any type with id close_btn is accepted.
        View result = containerView.findViewById(R.id.close_btn);
        long TmpEndTime = System.currentTimeMillis() - TmpStartTime;
        if (TmpEndTime > 1717489000318L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
