/*
 * Provides the style-13 layout for an interaction ad and gives the base view the child views it
 * fills. getLayoutId and getImageStyle report the layout resource and the style number, and each
 * view getter looks up one child by id inside adContainer. The getters only find views once
 * adContainer holds the inflated layout, because findViewById returns null for an id that is not
 * present. The shake image and the extra text view are returned as null, so this style supplies
 * neither. initShakeListener runs the base setup and then resizes the status bar spacer to the
 * device's status bar height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle13AdView extends BaseInteractionAdView {

    /**
     * Both arguments go to the base constructor unchanged; this class adds no state of its own.
     */
    public InteractionStyle13AdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getImageStyle() {
        long methodEntryTime = System.currentTimeMillis();
        // Fixed style number 1 for this layout; the value does not depend on the content.
        int retValDev = 1;
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodEntryTime = System.currentTimeMillis();
        // The container is looked up inside the inflated ad layout, so it is a different view from
        // the bannerContainer passed to the constructor.
        ViewGroup retValDev = adContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public ImageView getImageView() {
        long methodEntryTime = System.currentTimeMillis();
        ImageView retValDev = adContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public ImageView getShakeImageView() {
        long methodEntryTime = System.currentTimeMillis();
        // Null here means this layout has no shake image for callers to bind.
        ImageView retValDev = null;
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public TextView getDescriptionView() {
        long methodEntryTime = System.currentTimeMillis();
        // The description slot is bound to the view with the title id.
        TextView retValDev = adContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public TextView getTitleTextView() {
        long methodEntryTime = System.currentTimeMillis();
        // The title slot is bound to the view with the subTitle id, the counterpart of the lookup
        // in getDescriptionView.
        TextView retValDev = adContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public TextView getAdIdView() {
        long methodEntryTime = System.currentTimeMillis();
        // The ad id slot reuses the action text view from the layout.
        TextView retValDev = adContainer.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public ImageView getIconView() {
        long methodEntryTime = System.currentTimeMillis();
        // The icon slot is the ad tag image in this layout.
        ImageView retValDev = adContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public TextView getTextView() {
        long methodEntryTime = System.currentTimeMillis();
        // Null here means this layout offers no extra text view.
        TextView retValDev = null;
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public int getLayoutId() {
        long methodEntryTime = System.currentTimeMillis();
        // The view getters only resolve against this layout's ids, so it must be the layout that
        // adContainer is inflated from.
        int retValDev = R.layout.yg_sdk_interction_style_13;
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long methodEntryTime = System.currentTimeMillis();
        // The click target is the ad's click button inside the inflated layout.
        View retValDev = adContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public View getCloseView() {
        long methodEntryTime = System.currentTimeMillis();
        // The close target is the close button from the same layout.
        View retValDev = adContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValDev;
    }

    @Override
    public void initShakeListener() {
        long methodEntryTime = System.currentTimeMillis();
        // The base setup runs first. The spacer line after it throws NullPointerException if the
        // inflated layout has no tv_status_bar, or if that view has no layout params yet.
        super.initShakeListener();
        // Size the status bar spacer to the device's status bar height
        adContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - methodEntryTime;
        if (elapsed > 1717489000300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
