/*
 * Wraps an AdCallback so that its root view sits inside a NativeAdContainer. The constructor moves
 * the delegate's root container under a new NativeAdContainer and attaches that container to the
 * root's former parent. getRootContainer then hands out the container instead of the delegate's
 * root. Every other method passes its argument or return value straight through to the delegate.
 * Building the wrapper therefore changes the delegate's view tree, and this happens before any
 * other method is called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdCallback {
    /**
     * The wrapped callback; every view lookup and setter except getRootContainer is answered by
     * it.
     */
    public final AdCallback delegate;
    /**
     * Created with the ad view's Context and given that view as a child in the constructor;
     * getRootContainer returns it.
     */
    public final NativeAdContainer container;

    /**
     * Requires delegate.getRootContainer() to return a non-null view, because its context and
     * parent are read at once. If the delegate's view is already inside an earlier wrapper's
     * container, that container is its parent, so the new container is placed inside the old one.
     */
    public NativeAdViewWrapper(AdCallback delegate) {
        this.delegate = delegate;
        ViewGroup adView = delegate.getRootContainer();
        this.container = new NativeAdContainer(adView.getContext());
        // Put the container in the ad view's place, then nest the ad view inside it
        if (adView.getParent() != null) {
            ViewGroup parent = (ViewGroup)adView.getParent();
            // A View can have only one parent, so it must be detached here; container.addView
            // below would throw IllegalStateException if adView were still attached.
            parent.removeView(adView);
            // With no index or layout params given, the container is appended as the parent's last
            // child and gets the parent's default layout params, not adView's slot and params.
            parent.addView(container);
        }

        // Runs whether or not adView had a parent. A detached ad view ends up inside a container
        // that is not attached anywhere either.
        container.addView(adView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beforeTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long beforeTime = System.currentTimeMillis();
        View view = delegate.getButtonView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public <T extends ViewGroup> T getRootContainer() {
        long beforeTime = System.currentTimeMillis();
        T t = (T)container;
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return t;
    }

    @Override
    public int getLayoutId() {
        long beforeTime = System.currentTimeMillis();
        // Passes the delegate's layout id through unchanged; the wrapper does not account for the
        // extra container level.
        int adType = delegate.getLayoutId();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return adType;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> data) {
        long beforeTime = System.currentTimeMillis();
        delegate.setNativeDate(data);
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = delegate.getDescriptionView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long beforeTime = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public Context getContext() {
        // Returns the delegate's Context. The container was built with the Context of the
        // delegate's root view, which may be a different object.
        long beforeTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return context;
    }

    @Override
    public ImageView getShakeImageView() {
        long beforeTime = System.currentTimeMillis();
        ImageView view = delegate.getShakeImageView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = delegate.getTitleTextView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdIdView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = delegate.getAdIdView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long beforeTime = System.currentTimeMillis();
        View view = delegate.getCloseView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setClickable(boolean autoPlay) {
        long beforeTime = System.currentTimeMillis();
        delegate.setClickable(autoPlay);
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean videoMuted) {
        long beforeTime = System.currentTimeMillis();
        delegate.setVisible(videoMuted);
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public void setClosable(boolean videoAutoPlay) {
        long beforeTime = System.currentTimeMillis();
        delegate.setClosable(videoAutoPlay);
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long beforeTime = System.currentTimeMillis();
        ImageView view = delegate.getImageView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }
}
