/*
 * Puts an ad's image or media view into a host container and resizes it to suit the content's
 * aspect ratio. bindItem is the entry point. When the ad view has no close-button view, it takes
 * the first image URL and creates an ImageView, rounded or circular as the constructor chose. It
 * loads the bitmap through the shared ImageLoader and posts displayBitmap to the container's
 * queue; a failure goes through retryLoad. When the ad view does supply that view, the view is
 * moved into the container and a global layout listener, chosen by videoMode, adjusts heights.
 * imageStyle decides whether tall or portrait content falls back to a fixed 16:9 height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自适应图片加载器 JAVA版
 */
public class AdaptiveImageLoader extends BaseRenderer {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Value 1 is the style that displayBitmap and adjustHeightOnLayout compare against as a
     * literal, and it is the initial imageStyle.
     */
    public static final int MODE_DEFAULT = 1;   //默认
    /**
     * With 1, bitmaps whose width/height is at most 0.8 get the fixed 16:9 container height; any
     * other value uses the content's own ratio, or 9:16 for landscape media in
     * adjustHeightOnLayout.
     */
    @ImageStyle
    private int imageStyle = 1;
    /**
     * Read once in bindItem: 0 picks adjustHeightOnLayout, 1 picks adjustMediaLayout, and any
     * other value adds the view with no size adjustment.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Ensures displayBitmap attaches at most one layout-change listener while the container still
     * has width 0.
     */
    private boolean layoutListenerAdded = false;
    //容器
    public ViewGroup container;
    // 图片的URL
    private String imageUrl;
    // 图片的圆角大小
    private int cornerRadius;
    // 是否需要圆形图片
    private boolean circleImage;
    // 是否有自定义圆角
    private boolean hasCustomCorner;
    /**
     * The four per-corner radii are used only when hasCustomCorner is set, and are passed to
     * setCusCorner in top-left, top-right, bottom-right, bottom-left order.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Counts calls of loadWithCallback only; the first load from bindItem does not increment it,
     * so it caps retries rather than total loads.
     */
    private int loadCount;  //加载次数
    //图片加载计数器
    private final AtomicInteger loadingCounter = new AtomicInteger(0);    //调用次数

    /**
     * No rounding: circleImage is false and cornerRadius is -1, so createImageView builds a plain
     * ImageView.
     */
    public AdaptiveImageLoader(ViewGroup container) {
        this(container, false);
    }

    public AdaptiveImageLoader(ViewGroup container, boolean circleImage) {
        this(container, circleImage, -1);
    }

    public AdaptiveImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * A cornerRadius of 0 or less means no uniform rounding; circleImage is checked first in
     * createImageView, so a circle overrides any radius.
     */
    public AdaptiveImageLoader(ViewGroup container, boolean circleImage, int cornerRadius) {
        this.container = container;
        this.circleImage = circleImage;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * The parameter order (top-left, bottom-right, bottom-left, top-right) differs from the order
     * passed to setCusCorner; cornerRadius is forced to -1 so the uniform-radius branch of
     * createImageView is skipped.
     */
    public AdaptiveImageLoader(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.circleImage = false;
        hasCustomCorner = true;
        cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    /**
     * Static accessor so the layout listener in adjustHeightOnLayout can read the current
     * imageStyle at callback time rather than at registration.
     */
    public static int getImageStyle(AdaptiveImageLoader adaptiveImageLoader) {
        long startTime = System.currentTimeMillis();
        int style = adaptiveImageLoader.imageStyle;
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * Increments loadCount and reloads only while it is 1. The first failure raises it to 1 and
     * loads again; a second failure raises it to 2 and returns, so each loader makes at most two
     * load attempts.
     */
    private void loadWithCallback(ImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        loadCount++;
        String tag = TAG;
        LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogUtils.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = (long) (endTime - startTime);
            if (elapsed > 1717489000289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(imageLoadListener);
        long endTime2 = System.currentTimeMillis();
        long elapsed2 = (long) (endTime2 - startTime);
        if (elapsed2 > 1717489000289L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onLoadingFailed with that same listener, so a failed retry comes back here and
     * is stopped by loadCount.
     */
    public static void retryLoad(AdaptiveImageLoader adaptiveImageLoader, ImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        adaptiveImageLoader.loadWithCallback(imageLoadListener);
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field's AtomicInteger itself, so increments made through it change the loader's
     * own counter.
     */
    public static AtomicInteger getLoadingCounter(AdaptiveImageLoader adaptiveImageLoader) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = adaptiveImageLoader.loadingCounter;
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * 加载图片
     */
    private void loadImage(ImageLoadingListener impressionTracker) {
        long startTime = System.currentTimeMillis();
        // With a null or empty URL no request is made, so neither the completion nor the failure
        // callback runs and no retry happens.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageCacheHelper.getImageOptions(), impressionTracker);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中显示bitmap
     */
    public void displayBitmap(Bitmap bitmap, ImageView imageView) {
        // Must run on the UI thread because it changes layout params and sets the bitmap. bindItem
        // ensures this by posting through container.post.
        long startTime = System.currentTimeMillis();
        String tag = TAG;
        LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int containerWidth = this.container.getWidth();
        int finalHeight;
        // A width of 0 means the container has not been laid out yet, so the height cannot be
        // computed and is deferred to a layout-change callback.
        if (containerWidth != 0) {
            // 1.7777778 is 16/9, so this is the 16:9 height for the container width; for example,
            // 1080 / 1.7777778 = 607.5, truncated to 607.
            int defaultHeight = (int) (containerWidth / 1.7777778F);
            double bitmapRatio = (double) width / (double) height;
            // Example with containerWidth 1080: a 400x600 bitmap (ratio 0.667) under style 1 gets
            // height 607 and keeps CENTER_CROP; a 1200x600 bitmap (ratio 2.0) gets 1080 / 2 = 540
            // and FIT_XY, which stretches it to the exact box.
            if (this.imageStyle == 1 && bitmapRatio <= 0.8d) {
                finalHeight = defaultHeight;
                LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalHeight);
            } else {
                finalHeight = (int) (containerWidth / bitmapRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalHeight);
            }
            LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalHeight);
            // The height is always written, but a layout pass is requested only when it differs
            // from the 16:9 default height.
            this.container.getLayoutParams().height = finalHeight;
            if (defaultHeight != finalHeight) {
                LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalHeight);
                this.container.requestLayout();
            }
        } else {
            // If the container width is still 0 after a later re-entry, the flag prevents a second
            // listener, so that call only sets the bitmap.
            if (!this.layoutListenerAdded) {
                LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // The listener removes itself on its first layout change, so the
                        // recomputation is tried only once from this path.
                        imageView.removeOnLayoutChangeListener(this);
                        // Re-entering displayBitmap after layout gives the container a real width,
                        // so the height branch above can run.
                        if (AdaptiveImageLoader.getLoadingCounter(AdaptiveImageLoader.this).getAndIncrement() == 0) {
                            AdaptiveImageLoader.this.displayBitmap(bitmap, imageView);
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = (long) (endTime - startTime);
                        if (elapsed > 1717489000288L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // The bitmap is set in both branches, so the image shows even while the height adjustment
        // is deferred.
        imageView.setImageBitmap(bitmap);
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置图片显示的风格
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        // The style is read when displayBitmap or the layout listeners run, so it must be set
        // before the bitmap arrives or layout occurs to take effect.
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precedence is circle first, then a positive uniform radius, then custom corners, otherwise a
     * plain ImageView. CENTER_CROP is the initial scale type, and displayBitmap may replace it
     * with FIT_XY.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView roundImageView;
        if (circleImage) {
            roundImageView = new RoundImageView(container.getContext());
            ((RoundImageView) roundImageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            roundImageView = new RoundImageView(container.getContext());
            ((RoundImageView) roundImageView).setCusCorner(cornerRadius);
        } else if (hasCustomCorner) {
            roundImageView = new RoundImageView(container.getContext());
            ((RoundImageView) roundImageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            roundImageView = new ImageView(container.getContext());
        }
        roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return roundImageView;
    }

    /**
     * videoMode is read only inside bindItem, so it has to be set before bindItem is called.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindItem(BaseNativeAdView<?> baseNativeAdView) {
        long startTime = System.currentTimeMillis();
        // Without a container or ad view nothing is added or loaded.
        if (container == null || baseNativeAdView == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = (long) (endTime - startTime);
            if (elapsed > 1717489000289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        View closseBtn = baseNativeAdView.getCloseButton();
        if (closseBtn == null) {
            List<String> imageUrls = baseNativeAdView.getImageUrls();
            // A null or empty URL list leaves the container untouched, and no ImageView is
            // created.
            if (imageUrls == null || imageUrls.size() == 0) {
                //无图片则不处理
                long endTime = System.currentTimeMillis();
                long elapsed2 = (long) (endTime - startTime);
                if (elapsed2 > 1717489000289L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            ImageView imageView = createImageView();
            // Only the first URL is used. It is stored in the field so that a retry through
            // loadWithCallback reloads the same address.
            this.imageUrl = imageUrls.get(0);
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl);
            //加载并显示图片
            loadImage(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String uri, View view, final Bitmap bitmap) {
                    long startTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The load callback is posted to the container's message queue so that
                    // displayBitmap runs on the UI thread; the bitmap lands in the ImageView
                    // created above.
                    AdaptiveImageLoader.this.container.post(() -> postBitmap(bitmap, imageView));
                    long endTime = System.currentTimeMillis();
                    long elapsed = (long) (endTime - startTime);
                    if (elapsed > 1717489000287L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void postBitmap(Bitmap bitmap, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    displayBitmap(bitmap, imageView);
                    long endTime = System.currentTimeMillis();
                    long elapsed = (long) (endTime - startTime);
                    if (elapsed > 1717489000287L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    // Passing this same listener means a successful retry reaches
                    // onLoadingComplete and fills the same ImageView.
                    AdaptiveImageLoader.retryLoad(AdaptiveImageLoader.this, this);
                    long endTime = System.currentTimeMillis();
                    long elapsed = (long) (endTime - startTime);
                    if (elapsed > 1717489000287L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The empty ImageView is added at once, filling the container, before any bitmap has
            // arrived.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A view that already has a parent cannot be added to another ViewGroup, so it is
            // detached first.
            ViewUtils.removeFromParent(closseBtn);
            container.addView(closseBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (videoMode == 0) {
                adjustHeightOnLayout(closseBtn);
            } else if (videoMode == 1) {
                adjustMediaLayout(closseBtn);
            }
        }
        long endTime2 = System.currentTimeMillis();
        long elapsed3 = (long) (endTime2 - startTime);
        if (elapsed3 > 1717489000289L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers a one-shot global layout listener that sizes the container from the view's
     * measured ratio once the view has been laid out.
     */
    public void adjustHeightOnLayout(View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // Removed first, so the container height is set only once, even though
                // requestLayout below triggers another layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getWidth();
                int height = view.getHeight();
                double videoRealRatio = (double) width / (double) height;
                boolean defaultMode = AdaptiveImageLoader.getImageStyle(AdaptiveImageLoader.this) == 1 ? true : false;
                // Landscape content keeps its own ratio under style 1; under any other style it
                // uses 0.5625, which makes the container 16:9 tall. Portrait or square content
                // uses 16:9 under style 1 and its own ratio otherwise. Example: a 1080-wide
                // container with landscape content and style 0 gets 1080 / 0.5625 = 1920.
                if (height < width) {
                    videoRealRatio = defaultMode ? videoRealRatio : 0.5625;
                } else {
                    if (defaultMode) {
                        videoRealRatio = 1.7777777910232544;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int realContainerHeight = (int) (containerWidth / videoRealRatio);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The params are changed, and a layout pass requested, only when the computed
                // height differs from the current one, so no extra layout runs when the height
                // already matches.
                if (realContainerHeight != containerHeight) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + realContainerHeight);
                    container.getLayoutParams().height = realContainerHeight;
                    container.requestLayout();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = (long) (endTime - startTime);
                if (elapsed > 1717489000287L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike adjustHeightOnLayout, this listener stays registered until it actually changes a
     * size, so it keeps retrying on later layouts while sizes are 0 or already match.
     */
    public void adjustMediaLayout(final View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View mediaView = view;
                // For a MediaViewLayout the inner media view is measured and resized instead of
                // the wrapper itself.
                if (mediaView instanceof MediaViewLayout) {
                    mediaView = ((MediaViewLayout) mediaView).getMediaView();
                }
                //适配播放器大小
                int width = mediaView.getWidth();
                int height = mediaView.getHeight();
                // A zero width or height would give an infinite or undefined ratio. Returning
                // early keeps the listener for the next layout pass.
                if (width == 0 || height == 0) {
                    //播放器不现实了
                    long endTime = System.currentTimeMillis();
                    long elapsed = (long) (endTime - startTime);
                    if (elapsed > 1717489000288L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                double videoRealRatio = (double) width / (double) height;
                double targetRatio;
                boolean isHorizontal = true;
                // Landscape media keeps its own ratio, so the computed width equals the container
                // width. Portrait or square media is fitted into a 16:9 box. Example: container
                // 1080 wide, media 720x1280 (ratio 0.5625) gives height 607 and width (int)(607 *
                // 0.5625) = 341.
                if (height < width) {
                    targetRatio = videoRealRatio;
                    isHorizontal = false;
                } else {
                    targetRatio = 1.7777777910232544;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int realContainerHeight = (int) (containerWidth / targetRatio);
                int realContainerWidth = (int) (realContainerHeight * videoRealRatio);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // Changes are made only when the height or width differs, which also decides when
                // the listener is removed.
                if (realContainerHeight != containerHeight || realContainerWidth != containerWidth) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + realContainerHeight);
                    //重置视图高度
                    mediaView.getLayoutParams().height = realContainerHeight;
                    // A computed width of 0 leaves the existing width param in place.
                    if (realContainerWidth != 0) {
                        mediaView.getLayoutParams().width = realContainerWidth;
                    }
                    // The background color is set only in the portrait or square case, where
                    // isHorizontal stays true and the media view is narrower than the container.
                    if (isHorizontal) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // Removed only after a size change has been applied, so a pass with unchanged
                    // sizes does not end the adjustment.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = (long) (endTime - startTime);
                if (elapsed > 1717489000288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = (long) (endTime - startTime);
        if (elapsed > 1717489000289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
