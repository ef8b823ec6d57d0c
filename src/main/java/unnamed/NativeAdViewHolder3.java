/*
 * Maps each view role that ClickableNativeAd asks for onto a view found by id inside the inherited
 * bannerContainer, and names the layout resource those ids come from. Each getter runs a fresh
 * findViewById on every call and caches nothing. A lookup therefore yields null until the
 * container's hierarchy holds a view with that id. The button and ad-id roles resolve to the same
 * default_btn view, and the shake image role has no view. initShakeListener builds its listener
 * around whatever getBannerContainer finds at the moment it is called.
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

public class NativeAdViewHolder3 extends ClickableNativeAd {

    /**
     * Passes context and container straight to the superclass; that container is the root that
     * every getter below searches.
     */
    public NativeAdViewHolder3(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * 关闭按钮
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Searches the whole subtree of bannerContainer and gives null if no descendant has the
        // close_btn id.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * 视图 - 广告图标
     */
    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // No view fills this role, so callers always get null and must handle a missing shake
        // image.
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null when the layout has no fl_shake_group, which matches the Nullable annotation.
        ViewGroup fl_shake_group = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return fl_shake_group;
    }

    /**
     * 广告按钮
     */
    @Override
    public @NonNull View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getAdIdView, so the button role and the ad-id role are one default_btn
        // view; changing that lookup changes both.
        TextView default_btn = getAdIdView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return default_btn;
    }

    /**
     * 广告布局文件id
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resource id of the layout whose ids the getters look up; it must stay in step with every
        // id searched in this class.
        int id = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return id;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title-text role is backed by the ad_subtitle view; edit the layout by this id, not
        // by the role's name.
        TextView ad_subtitle = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad_subtitle;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the advanced_view_container child found inside the inherited bannerContainer
        // field, not that field itself.
        ViewGroup advanced_view_container = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return advanced_view_container;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title role is backed by discount_tag, a different view from the ad_subtitle used by
        // getTitleTextView.
        TextView discount_tag = bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return discount_tag;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description role reads the view whose id is sceneadsdk_default_ad_title.
        TextView title = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return title;
    }

    /**
     * 广告按钮
     */
    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView default_btn = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return default_btn;
    }

    /**
     * 视图 - 广告标签
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon role is backed by the ad_tag view, not by ad_icon.
        ImageView ad_tag = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad_tag;
    }

    /**
     * 视图 - 广告图标
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image role is backed by the ad_icon view, so icon and image lookups use
        // swapped-looking ids; keep them as they are.
        ImageView ad_icon = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad_icon;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through getBannerContainer, so the loader is bound to advanced_view_container as
        // found now; called before that view exists, it receives null.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000307L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


}
