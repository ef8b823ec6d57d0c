/*
 * Supplies one interaction-ad layout and its views to BaseInteractionAdView. getLayoutId names the
 * layout, and each view getter looks up its view by id inside the inherited container. Because
 * findViewById returns null when no matching id is present, the getters only yield views once that
 * layout sits in the container. setNativeDate hands the data to the base class, then loads an
 * image into the view returned by getShakeImageView. Several ids cross method names: the title
 * comes from des, the description from title, and the button and ad-id views both come from btn.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView2 extends BaseInteractionAdView {

    /**
     * The container goes to the base class, which exposes it as the container field that every
     * getter searches.
     */
    public NativeInteractionView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null if the current layout has no close button with this id.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view with id banner_2 is the target that setNativeDate loads the image into.
        ImageView view = container.findViewById(R.id.banner_2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id used by the getters must exist in this layout; swapping it for another layout
        // requires the same ids or updated lookups.
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title comes from the view with id des, while getDescriptionView uses id title. Both
        // ids must stay in the layout for both getters to return views.
        TextView view = container.findViewById(R.id.des);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description comes from the view with id title.
        TextView view = container.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text lives in its own view with id native_interction_countdown_text.
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always 1 for this class, whatever data is set.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same id as getButtonView, so both getters return one view. Assigning it to
        // TextView means a btn view that is not a TextView throws ClassCastException here.
        TextView view = container.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon getter reads id native_interction_ad_tag, while getImageView reads id
        // little_icon.
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.little_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class receives the data first; the extra image load runs afterwards.
        super.setNativeDate(data);
        ImageView imageView = getShakeImageView();
        // A layout without banner_2 skips the load instead of failing.
        if (imageView != null) {
            // Each call creates a new ImageUrlTarget bound to the current shake view.
            ImageUrlTarget imageUrlTarget = new ImageUrlTarget(imageView);
            imageUrlTarget.load(data);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
