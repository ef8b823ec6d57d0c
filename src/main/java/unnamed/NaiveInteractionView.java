/*
 * Supplies BaseInteractionAdView with the views of one native interstitial layout, each getter
 * looking up a child of rootView by resource id. initShakeListener installs an ImageStripBinder
 * built from two of those views. The binder decides by the ad's image URL count. More than one URL
 * fills a horizontal strip with up to three ImageViews loaded through Universal Image Loader.
 * Otherwise a single image is bound into the banner container by AdaptiveImageLoader.
 */
package unnamed;

import android.content.Context;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class NaiveInteractionView extends BaseInteractionAdView {

    /**
     * Caps the thumbnails in the strip; an ad with five URLs shows only the first three.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionView(Context ctx, ViewGroup parent) {
        super(ctx, parent);
    }

    /**
     * Returns the close button from rootView, or null if the inflated layout has no view with that
     * id.
     */
    @Override
    public View getCloseView() {
        long begin = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null, so callers get no shake image view from this layout.
     */
    @Override
    public ImageView getShakeImageView() {
        long begin = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The view with the title-image id is the one handed out as the button view.
     */
    @Override
    @NonNull
    public View getButtonView() {
        long begin = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The layout resource whose ids every other getter in this class looks up.
     */
    @Override
    public int getLayoutId() {
        long begin = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The ids are crossed: the title text goes to the subtitle-id view, while getDescriptionView
     * returns the title-id view.
     */
    @Override
    public TextView getTitleTextView() {
        long begin = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The cast throws ClassCastException if the view with this id is not a ViewGroup; this
     * container receives the single-image rendering.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long begin = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_title_tv);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the countdown text view.
     */
    @Override
    public TextView getTextView() {
        long begin = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ad id text is shown in the view carrying the click-button id.
     */
    @Override
    public TextView getAdIdView() {
        long begin = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The icon view is the one carrying the ad-tag id.
     */
    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null; pictures are drawn by ImageStripBinder instead.
     */
    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a fresh binder on each call. The little-image container is passed where a
     * LinearLayout is expected, so the view with that id must be a LinearLayout or the implicit
     * cast fails.
     */
    @Override
    public void initShakeListener() {
        long begin = System.currentTimeMillis();
        setListener(new ImageStripBinder(
                getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container))
        );
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将拥有多张图的原生广告的多张图片填充包裹在 LinearLayout 里显示。<br>
     * 多于三张图的只显示前三张图。
     */
    public static class ImageStripBinder extends BaseRenderer {

        /**
         * The display options are fetched once per binder at construction and reused for every
         * thumbnail it loads.
         */
        private DisplayImageOptions imageOptions = ImageCacheHelper.getImageOptions();
        private ViewGroup container;
        private LinearLayout imageContainer;

        public ImageStripBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        /**
         * Fills the strip with thumbnails; it returns early without touching anything when no
         * strip container was found.
         */
        private void fillImages(BaseNativeAdView<?> item) {
            long begin = System.currentTimeMillis();
            if (imageContainer == null) {
                long duration = System.currentTimeMillis() - begin;
                if (duration > 1717489000297L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Clearing first keeps thumbnails from piling up when the same binder binds another
            // ad.
            imageContainer.removeAllViews();

            List<String> images = item.getImageUrls();
            // The list is non-null here because bindItem only calls this method after checking it;
            // for example, two URLs give two passes.
            int imageCount = Math.min(images.size(), MAX_IMAGE_COUNT);

            for (int i = 0; i < imageCount; i++) {
                String image = images.get(i);
                // Empty URLs are skipped but still count toward the cap, so three URLs with one
                // empty show two thumbnails.
                if (TextUtils.isEmpty(image)) continue;

                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(
                        imageContainer.getContext().getResources()
                                .getColor(R.color.yg_sdk_naive_interction_ad_img_bg));

                // The view is added before its params are read, because adding it to a
                // LinearLayout gives it LinearLayout.LayoutParams; read earlier, the params would
                // be null and the cast would fail.
                imageContainer.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // A height of -1 is MATCH_PARENT, so each thumbnail fills the strip's height. The
                // width and side margins come from FloatTimer.floatToIntChecked applied to 104,
                // 2.5 and 2.
                params.height = -1;
                params.width = FloatTimer.floatToIntChecked(104f);
                params.setMargins(FloatTimer.floatToIntChecked(2.5f), 0, FloatTimer.floatToIntChecked(2f), 0);
                imageView.setLayoutParams(params);

                // Loading is asynchronous; the ImageView is already in place and shows its
                // background colour until the image arrives.
                ImageLoader.getInstance().displayImage(image, imageView, imageOptions);
            }

            // The strip is made visible even if every URL was empty and no thumbnail was added.
            ViewUtils.show(imageContainer);
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1717489000297L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Used when the ad has no list, an empty list or a single URL; AdaptiveImageLoader renders
         * into the banner container with style 1.
         */
        private void bindSingleImage(BaseNativeAdView<?> item) {
            long begin = System.currentTimeMillis();
            AdaptiveImageLoader loader = new AdaptiveImageLoader(container);
            loader.setImageStyle(1);
            loader.bindItem(item);
            ViewUtils.show(container);
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1717489000297L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null item binds nothing. Otherwise, for example, two URLs go to the strip, while one
         * URL or a null list goes to the single-image path.
         */
        @Override
        public void bindItem(BaseNativeAdView<?> item) {
            long begin = System.currentTimeMillis();
            if (item != null) {
                List<String> images = item.getImageUrls();
                if (images != null && images.size() > 1) {
                    fillImages(item);
                } else {
                    bindSingleImage(item);
                }
            }
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1717489000297L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
