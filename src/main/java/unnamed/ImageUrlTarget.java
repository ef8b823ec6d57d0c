/*
 * Shows the first image URL of a bound native ad in one ImageView through Universal Image Loader,
 * using ImageCacheHelper's shared options; bindItem just forwards to load and setAspectRatio does
 * nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 把广告的第一张图片加载到指定的 ImageView
 */
public class ImageUrlTarget implements BannerListener {

    private final ImageView imageView;

    public ImageUrlTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public void load(BaseNativeAdView<?> item) {
        if (item == null || imageView == null) {
            return;
        }
        List<String> imageUrls = item.getImageUrls();
        // Only index 0 is tried; a null or empty list, or an empty first URL, leaves the view as
        // it was.
        if (imageUrls != null && !imageUrls.isEmpty() && !TextUtils.isEmpty(imageUrls.get(0))) {
            ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, ImageCacheHelper.getImageOptions());
        }
    }

    @Override
    public void setAspectRatio(float ratio) {
    }

    @Override
    public void bindItem(BaseNativeAdView<?> item) {
        load(item);
    }
}
