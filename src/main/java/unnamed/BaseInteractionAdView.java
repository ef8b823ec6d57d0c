/*
 * Abstract banner-style ad view that forwards countdown updates to a replaceable TextViewProvider
 * kept in one field. The constructor calls initListener, which installs a DefaultTextViewProvider
 * around the view from getTextView when there is one. initShakeListener later replaces it with an
 * AdaptiveImageLoader over the banner container, given the style from getImageStyle when that is
 * non-zero. setTextSize passes its position to whichever provider is current. setClosable changes
 * nothing in this class, and setNativeDate only delegates to the superclass.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseInteractionAdView extends AbstractBannerView2 implements BaseAdView {
    /**
     * Current provider. It stays null when getTextView returned null and initShakeListener has not
     * run, and then setTextSize does nothing.
     */
    private TextViewProvider listener2;

    public BaseInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        // Because this runs inside the constructor, any subclass override of getTextView or
        // setListener runs before that subclass's own field initializers.
        initListener();
    }

    @Override
    public void setTextSize(int position) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener2 != null) {
            // The position is forwarded unchanged; this method never resizes text itself.
            listener2.updateCountdown(position);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClosable(boolean closable) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView swImpTrackView = getTextView();
        if (swImpTrackView != null) {
            setListener(new DefaultTextViewProvider(swImpTrackView));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(TextViewProvider listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listener2 = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero means no style, and initShakeListener skips setImageStyle for it; a subclass that
        // returns non-zero gets that style applied to the renderer.
        return 0;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdaptiveImageLoader renderer = new AdaptiveImageLoader(getBannerContainer());
        @ImageStyle int style = getImageStyle();
        if (style != 0) {
            renderer.setImageStyle(style);
        }
        // Replaces any DefaultTextViewProvider installed by initListener, so later setTextSize
        // calls go to the renderer.
        setListener(renderer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeADData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeADData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
