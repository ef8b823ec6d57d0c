package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdCallback {
    public final AdCallback delegate;
    public final NativeAdContainer container;

    public NativeAdViewWrapper(AdCallback delegate) {
        this.delegate = delegate;
        ViewGroup adView = delegate.getAdContainer();
        this.container = new NativeAdContainer(adView.getContext());
        // Put the container in the ad view's place, then nest the ad view inside it
        if (adView.getParent() != null) {
            ViewGroup parent = (ViewGroup)adView.getParent();
            parent.removeView(adView);
            parent.addView(container);
        }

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
    public View getAdView() {
        long beforeTime = System.currentTimeMillis();
        View view = delegate.getAdView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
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
    public int getAdType() {
        long beforeTime = System.currentTimeMillis();
        int adType = delegate.getAdType();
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
    public TextView getTitleView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBadgeView() {
        long beforeTime = System.currentTimeMillis();
        ImageView view = delegate.getBadgeView();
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
    public ImageView getLogoView() {
        long beforeTime = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = delegate.getDescView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCtaView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = delegate.getCtaView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getIconView() {
        long beforeTime = System.currentTimeMillis();
        View view = delegate.getIconView();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        long beforeTime = System.currentTimeMillis();
        delegate.setAutoPlay(autoPlay);
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public void setVideoMuted(boolean videoMuted) {
        long beforeTime = System.currentTimeMillis();
        delegate.setVideoMuted(videoMuted);
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717488999782L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public void setVideoAutoPlay(boolean videoAutoPlay) {
        long beforeTime = System.currentTimeMillis();
        delegate.setVideoAutoPlay(videoAutoPlay);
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
