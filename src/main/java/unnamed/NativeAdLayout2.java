/*
 * Binds one interaction-ad layout to the views that BaseInteractionAdView asks for, each found by
 * id inside the container. After the base class fills the shared views, setNativeDate adds a small
 * app icon and a second title and subtitle from the same native ad.
 */
package unnamed;

import android.content.Context;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout2 extends BaseInteractionAdView {

    public NativeAdLayout2(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_6;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_empty_ad_container);
    }

    @NonNull
    @Override
    public View getButtonView() {
        return container.findViewById(R.id.bottom_container);
    }

    /**
     * This layout has no shake image; null is returned for the base class to handle.
     */
    @Override
    public ImageView getShakeImageView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return container.findViewById(R.id.iv_close);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public TextView getTextView() {
        return container.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.icon);
    }

    /**
     * No separate icon view in this layout; the icon id is served by getImageView instead.
     */
    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        return container.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getAdIdView() {
        return container.findViewById(R.id.tv_view);
    }

    @Override
    public void initShakeListener() {
        // 此布局无需额外初始化
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeAdView) {
        // The base binding runs first, so its views are filled before the extra ones below. A null
        // ad skips the extra binding.
        super.setNativeDate(nativeAdView);
        if (nativeAdView != null) {
            // The description text is handed to ImageLoader as the image address, with the shared
            // display options from ImageCacheHelper.
            ImageLoader.getInstance().displayImage(nativeAdView.getDescriptionText(), (ImageView) container.findViewById(R.id.iv_app_icon_small), ImageCacheHelper.getImageOptions());
            TextView title2 = (TextView) container.findViewById(R.id.title_2);
            // title_2 mirrors the ad title, and sub_title_2 gets the brand name, not the
            // description.
            title2.setText(nativeAdView.getTitle());
            TextView desc = (TextView) container.findViewById(R.id.sub_title_2);
            desc.setText(nativeAdView.getBrandName());
        }
    }
}
