/*
 * Base renderer for a native banner ad. The constructor inflates the subclass layout, and
 * setNativeDate fills the views the subclass supplies from a BaseNativeAdView, then hands the root
 * and a list of click views back to that ad object. getTitleView, getImageView and
 * getShakeContainer return null here, and setNativeDate skips every view that comes back null.
 * Title and description fall back to values stored by applyExtras, so that call must come before
 * setNativeDate to have any effect. A shake overlay is added either inside a subclass container
 * or, for shakeType 51, as a sibling sized to the banner after layout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements AdCallback; the setter-style overrides only store their flag in the matching public
 * field.
 */
public abstract class AbstractBannerView2 implements AdCallback {
    /**
     * The application context taken in the constructor; getContext returns this, not the context
     * used for inflation.
     */
    private Context appContext;
    /**
     * Written by applyExtras; getFallbackTitle prefers it over description when the ad supplies no
     * brand name or title.
     */
    private String title;
    private String description;

    /**
     * Only the value 51 is acted on: setNativeDate then adds a sibling overlay when no shake
     * container exists.
     */
    private int shakeType;
    /**
     * When false, setNativeDate adds no shake overlay at all, whatever shakeType holds.
     */
    private boolean shakeEnabled;

    /**
     * Inflated from getLayoutId() with attachToRoot false, so the parent supplies only layout
     * params and the caller must add this view to the hierarchy itself.
     */
    public ViewGroup bannerContainer;
    // the same inflated root, under the names the subclasses read it by
    public ViewGroup rootView, container, adContainer, containerView, adContainerView, rootContainer, rootLayout, adView;

    public boolean visible;
    public boolean closable;
    public boolean clickable;
    /**
     * Receives bindItem in setNativeDate; initShakeListener may set it during construction, and a
     * later setListener call replaces that value.
     */
    public BannerListener listener;

    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    /**
     * getLayoutId() and getShakeImageView() run here before subclass field initializers, so
     * subclass overrides must not rely on their own instance fields.
     */
    public AbstractBannerView2(Context context,ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        // 获取layout文件
        this.bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(),parent,false);
        rootView = container = adContainer = containerView = adContainerView = rootContainer = rootLayout = adView = bannerContainer;

        // 初始化监听器
        initShakeListener();
    }

    /**
     * Defers the work to the first global layout, because the banner's measured size, position and
     * parent are known only then; the listener removes itself so the overlay is added once.
     */
    private void addShakeLayer(){
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup viewGroup = getBannerContainer();
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Expects the banner to have a ViewGroup parent by its first layout; the overlay
                // becomes a sibling of the banner, not a child.
                ViewGroup container = (ViewGroup) viewGroup.getParent();
                View shakeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer,container,false);
                // Sized to the banner's measured width and height and moved to its x and y, so a
                // 720x200 banner at y=300 gets a 720x200 overlay at y=300.
                container.addView(shakeView,new ViewGroup.LayoutParams(viewGroup.getMeasuredWidth(),viewGroup.getMeasuredHeight()));
                shakeView.setX(viewGroup.getX());
                shakeView.setY(viewGroup.getY());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717489000293L){
                    System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Brand name first; if it is null or empty, the title from extras, then the description from
     * extras.
     */
    private String resolveTitle(BaseNativeAdView<?> nativeAdView){
        long startTime = System.currentTimeMillis();
        String ret = nativeAdView.getBrandName();
        if (TextUtils.isEmpty(ret)){
            ret = getFallbackTitle();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns title, or description when title is null or empty; it can still return null if
     * applyExtras never ran or found neither key.
     */
    private String getFallbackTitle(){
        long startTime = System.currentTimeMillis();
        String ret = title;
        if (TextUtils.isEmpty(ret)){
            ret = description;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Fills the description view from the ad's getTitle, with the same fallback as resolveTitle,
     * so both views can end up showing the same extras text.
     */
    private String resolveDescription(BaseNativeAdView<?> nativeAdView){
        long startTime = System.currentTimeMillis();
        String ret = nativeAdView.getTitle();
        if(TextUtils.isEmpty(ret)){
            ret = getFallbackTitle();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setClickable(boolean clickable){
        long startTime = System.currentTimeMillis();
        this.clickable = clickable;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean visible){
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses override this to supply the view for the body text; null makes setNativeDate skip
     * it.
     */
    public TextView getTitleView(){
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public ViewGroup getShakeContainer(){
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    public void setShakeType(int shakeType) {
        long startTime = System.currentTimeMillis();
        this.shakeType = shakeType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClosable(boolean closable) {
        long startTime = System.currentTimeMillis();
        this.closable = closable;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(BannerListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getRootContainer() {
        long startTime = System.currentTimeMillis();
        T t = (T) bannerContainer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Drops null so views a subclass does not provide never enter the click list.
     */
    public void addIfNotNull(List<View> views, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BannerListener getListener() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Fixed order: ad id, root, image, description, title text, button; the root is listed
     * alongside its own children.
     */
    public List<View> collectViews() {
        long startTime = System.currentTimeMillis();
        List<View> list = new ArrayList<>();
        addIfNotNull(list, getAdIdView());
        addIfNotNull(list, getBannerContainer());
        addIfNotNull(list, getImageView());
        addIfNotNull(list, getDescriptionView());
        addIfNotNull(list, getTitleTextView());
        addIfNotNull(list, getButtonView());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public ImageView getImageView(){
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = appContext;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Runs from the constructor: if the subclass provides a shake image view, an ImageUrlTarget
     * wrapping it becomes the listener, otherwise the listener stays null.
     */
    public void initShakeListener(){
        long startTime = System.currentTimeMillis();
        ImageView view = getShakeImageView();
        if (view != null){
            setListener(new ImageUrlTarget(view));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(null,StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (nativeDate == null){
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000294L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置描述
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            descriptionView.setText(resolveDescription(nativeDate));
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            // Body text goes to the title view, which is set to GONE when the text is empty so the
            // layout closes up instead of keeping a blank line.
            String s = nativeDate.getBodyText();
            if (TextUtils.isEmpty(s)){
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(s);
            }
        }

        // Icon source order: a drawable resource id when non-zero, else the button text passed to
        // ImageLoader as the image URI, else the icon is hidden.
        if (nativeDate.getBackgroundResId() != 0){
            // 获取icon
            ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(nativeDate.getBackgroundResId());
            }
            ViewUtils.show(iconView);
        }else {
            if (!TextUtils.isEmpty(nativeDate.getButtonText())){
                ImageView iconView = getIconView();
                if (iconView != null) {
                    ImageLoader.getInstance().displayImage(nativeDate.getButtonText(),iconView, ImageCacheHelper.getImageOptions());
                }
                ViewUtils.show(iconView);
            } else {
                ViewUtils.hide(getIconView());
            }
        }

        TextView adId = getAdIdView();
        if (adId != null) {
            adId.setText(nativeDate.getAdId());
        }
        // 设置标题
        TextView titleTextView = getTitleTextView();
        if (titleTextView != null) {
            titleTextView.setText(resolveTitle(nativeDate));
        }
        // 绑定数据
        if (listener != null) {
            listener.bindItem(nativeDate);
        }

        // A subclass container takes precedence; without one, only shakeType 51 adds the sibling
        // overlay and any other type adds nothing.
        if (shakeEnabled){
            ViewGroup shakeViewGroup = getShakeContainer();
            if(shakeViewGroup != null){
                LayoutInflater.from(shakeViewGroup.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer,shakeViewGroup,true);
            }else{
                if (shakeType == 51){
                    addShakeLayer();
                }
            }
        }

        // 设置主图
        ImageView imageView = getImageView();
        if (imageView != null) {
            // 描述为空时取第一张图片地址
            String descriptionText = nativeDate.getDescriptionText();
            // Image URI is the description text, or the first of getImageUrls when that text is
            // empty; only a null result sets the view INVISIBLE, and an empty string with no URLs
            // is still passed to ImageLoader.
            if (TextUtils.isEmpty(descriptionText)) {
                List<String> imageUrls = nativeDate.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    descriptionText = imageUrls.get(0);
                }
            }
            if (descriptionText != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(descriptionText, imageView,ImageCacheHelper.getImageOptions());
            }else {
                imageView.setVisibility(View.INVISIBLE);
            }

        }

        // Tags the root with the layout id and this renderer so code holding only the view can
        // read them back; the same root serves as both render and exposure view.
        ViewGroup rootView = getRootContainer();
        rootView.setTag(R.id.tag_layout_id,getLayoutId());
        rootView.setTag(R.id.tag_native_render,this);
        List<View> clickViews = collectViews();
        ViewGroup exposureView = getRootContainer();
        // The ad object receives this renderer before renderWithDelay and renderViews get the root
        // and the click views.
        nativeDate.setAdInfo(this);
        nativeDate.renderWithDelay(rootView,exposureView);
        nativeDate.renderViews(rootView,clickViews);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty map leaves title and description unchanged; otherwise both are overwritten,
     * becoming null for any missing key.
     */
    public void applyExtras(Map<String, String> data) {
        long startTime = System.currentTimeMillis();
        if (data != null && data.size() > 0) {
            String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            title = data.get(titleKey);
            String descriptionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            description = data.get(descriptionKey);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})+title+StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000294L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
