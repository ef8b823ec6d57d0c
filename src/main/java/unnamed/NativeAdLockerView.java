/*
 * Maps the view slots of a clickable native ad onto one locker-style layout. Each getter looks up
 * a child of rootContainer by id in the layout named by getLayoutId, and findViewById returns null
 * when an id is missing. The button slot is the same TextView as the ad-id slot, and there is no
 * shake image. initShakeListener registers an AdaptiveImageLoader built on the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLockerView extends ClickableNativeAd {
    public NativeAdLockerView(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    /**
     * The ids looked up below must all exist in this layout: icon, ad_tag, btn, title, des,
     * banner_container and close_btn.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId;
        {
            layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view;
        {
            // The view with id icon fills the main image slot, not the icon slot.
            view = (ImageView) rootContainer.findViewById(R.id.icon);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * This style has no shake image, so callers get null here.
     */
    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view;
        {
            // The icon slot maps to the ad_tag view. R.id.icon is used by getImageView instead.
            view = rootContainer.findViewById(R.id.ad_tag);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        TextView view;
        {
            // The ad-id slot is the btn view, which getButtonView also returns.
            view = rootContainer.findViewById(R.id.btn);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view;
        {
            // Description text goes into the view with id title, while getTitleTextView uses des,
            // so the two slots are crossed relative to their ids.
            view = rootContainer.findViewById(R.id.title);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group;
        {
            group = rootContainer.findViewById(R.id.banner_container);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    /**
     * Returns the same TextView as getAdIdView, so text or listeners set through either slot act
     * on one view. The value still comes from findViewById, so it is null if btn is absent.
     */
    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view;
        {
            view = getAdIdView();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView view;
        {
            // The title slot uses the des view; see getDescriptionView for the reverse mapping.
            view = rootContainer.findViewById(R.id.des);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view;
        {
            // The close control is looked up by close_btn and may be any View type.
            view = rootContainer.findViewById(R.id.close_btn);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Despite the method's name, this registers an AdaptiveImageLoader built on the banner
     * container through setListener. If banner_container is missing, the loader is constructed
     * with null.
     */
    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        {
            setListener(new AdaptiveImageLoader(getBannerContainer()));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000320L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
