/*
 * Shows a splash picture ad with a five-second countdown ring, and swaps to a landing card when
 * the countdown ends or the picture is missing or fails to load. Attaching the cached root view
 * runs showAd, which loads the picture, wires the click and skip handlers and posts the first
 * tick; detaching, skipping, closing or destroying all end in closeAd. remainingMs and
 * tickerActive are shared by the ticker, the pause and resume hooks, and the reports sent with
 * clicks and events, while landState records why the landing card appeared. The landing card
 * appears in three steps: showLandscape swaps visibility, a posted animateLandscape scales the
 * card in, and bindLandscapeView fills its content once the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adsource.meteorsource.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Splash picture ad with a countdown ring; switches to a landing card when the
 * countdown runs out or the picture cannot be shown.
 */
public class MeteorAdView extends BaseModule {

    /**
     * Delay between countdown ticks; each tick also takes this much off remainingMs.
     */
    private static final int TICK_INTERVAL_MS = 100;

    /**
     * Length of the countdown; it is also used as the ring's maximum and as the total reported
     * with clicks and events.
     */
    private static final int TOTAL_DURATION_MS = 5000;
    private View rootView;
    /**
     * Starts at the full duration and is never reset, so pausing and resuming carries on from
     * where the countdown stopped.
     */
    private int remainingMs = TOTAL_DURATION_MS;
    /**
     * True while a tick is posted, so scheduleTick does not queue a second copy of the ticker.
     */
    private final AtomicBoolean tickerActive = new AtomicBoolean(false);
    /**
     * Why the landing card was shown: 0 until it appears, 1 when the countdown ran out, 4 when the
     * picture URL was empty or the load failed.
     */
    private int landState;

    public MeteorAdView(AdProvider holder) {
        super(holder);
    }

    /**
     * Returns the same layout for every config; the argument is not read.
     */
    private int getLayoutId(AdConfig3 config) {
        return R.layout.meteor_splash_pic1;
    }

    /**
     * Style 2 leaves the root and landing areas unclickable, so only the download buttons open the
     * ad.
     */
    private boolean isSpecialAd() {
        AdConfig3 adManager = getAdManager();
        return adManager != null && adManager.getStyle() == 2;
    }

    @Override
    public View createView(Context context, ViewGroup adViewGroup) {
        // The view is inflated once and reused, so the attach listener is registered only on the
        // first call.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(getAdManager()), adViewGroup, false);
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each attach runs showAd again, which rebinds the handlers and restarts
                    // ticking if it had stopped.
                    onAttachedStatic(MeteorAdView.this, rootView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onDetachedStatic(MeteorAdView.this, rootView);
                }
            });
        }
        return rootView;
    }

    public static void onDetachedStatic(MeteorAdView meteorAdView2, View rootView2) {
        meteorAdView2.closeAd(rootView2);
    }

    public static void onAttachedStatic(MeteorAdView meteorAdView2, View rootView2) {
        meteorAdView2.showAd(rootView2);
    }

    /**
     * Checks run in order: a null root fails with 2001, a holder that declines to load hides the
     * view, and an empty URL fails with 2001 and goes straight to the landing card with state 4.
     */
    private void showAd(View rootView2) {
        if (rootView2 == null) {
            cancelTick();
            getAdCallback().onAdFailed(2001,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        if (holder != null && !holder.shouldLoad()) {
            cancelTick();
            rootView2.setVisibility(View.GONE);
            return;
        }
        String url = JsonModelParser.getImageUrl(getAdManager());
        LogUtils.logInfoNoFile(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url
        );
        if (TextUtils.isEmpty(url)) {
            cancelTick();
            getAdCallback().onAdFailed(2001,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Uses the cached field rather than the parameter; both refer to the same view when
            // this is reached from the attach listener.
            showLandscape(rootView, 4);
            return;
        }
        ImageView bigImg = rootView2.findViewById(R.id.meteor_big_img);
        if (bigImg != null) {
            Glide.with(AppHelper.getApplicationContext()).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The ad counts as shown only once Glide delivers the picture, and
                            // event 1000 reports the elapsed countdown at that moment.
                            getAdCallback().onAdShown();

                            sendVideoEventFor(MeteorAdView.this, 1000);
                            // Returning false lets Glide go on with its default handling, setting
                            // the drawable here and the error path in the failure case.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
                            getAdCallback().onAdFailed(2005,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                            // A failed load shows the landing card with state 4; if the countdown
                            // already ended, the card is visible and showLandscape returns early.
                            showLandscape(rootView, 4);
                            return false;
                        }
                    }).into(bigImg);
        }
        if (!isSpecialAd()) {
            rootView2.setOnClickListener(this::onAdClick);
        }
        TextView skipTv = rootView2.findViewById(R.id.meteor_skip);
        if (skipTv != null) {
            skipTv.setOnClickListener(this::onSkipClick);
        }
        TextView downloadTv = rootView2.findViewById(R.id.meteor_download);
        if (downloadTv != null) {
            downloadTv.setText(JsonModelParser.getButtonText(getAdManager()));
            downloadTv.setOnClickListener(this::onAdClick);
        }
        // The countdown starts even while the picture is still loading.
        scheduleTick();
    }

    private final Runnable countdownTicker = new Runnable() {
        @Override
        public void run() {
            // A negative value means the countdown already finished, so later ticks posted through
            // resume do nothing.
            if (remainingMs < 0) {
                return;
            }

            // Example: after 50 ticks remainingMs is exactly 0, which still reschedules; the 51st
            // tick takes it to -100 and ends the countdown, about 5100 ms after the start.
            remainingMs -= TICK_INTERVAL_MS;

            ProgressBar progressBar = (rootView).findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                progressBar.setMax(TOTAL_DURATION_MS);
                // The ring counts down from full; ProgressBar clamps the final -100 to 0.
                progressBar.setProgress(remainingMs);
            }
            // Cleared before rescheduling so that advanceTick's scheduleTick call is not blocked
            // by the guard.
            tickerActive.set(false);
            if (remainingMs < 0) {
                displayLandscape(MeteorAdView.this, rootView, 1);
                getAdCallback().onVideoComplete();
            } else {
                advanceTick(MeteorAdView.this);
            }
        }
    };

    /**
     * Posts one tick at a time; the chain continues only because each run calls advanceTick.
     */
    private void scheduleTick() {
        if (tickerActive.get()) {
            return;
        }
        tickerActive.set(true);
        ThreadUtils2.postDelayedOnMainThread(countdownTicker, TICK_INTERVAL_MS);
    }

    public static void advanceTick(MeteorAdView meteorAdView2) {
        meteorAdView2.scheduleTick();
    }

    /**
     * Removes any pending tick but keeps remainingMs, so a later scheduleTick resumes the same
     * countdown.
     */
    private void cancelTick() {
        tickerActive.set(false);
        ThreadUtils2.removeFromMainThread(countdownTicker);
    }

    /**
     * Fills the landing card's name, summary, icon and button; it runs after the scale animation
     * ends, or at once when there is no card to animate.
     */
    private void bindLandscapeView(View rootView) {
        final TextView landAppNameTv = rootView.findViewById(R.id.meteor_land_app_name);
        if (landAppNameTv != null) {
            landAppNameTv.setText(JsonModelParser.getAppName(getAdManager()));
        }
        final TextView landAppSummaryTv = rootView.findViewById(R.id.meteor_land_app_summary);
        if (landAppSummaryTv != null) {
            landAppSummaryTv.setText(JsonModelParser.getSummaryText(getAdManager()));
        }
        final ImageView landAppImg = rootView.findViewById(R.id.meteor_land_app_img);
        if (landAppImg != null) {
            Glide.with(AppHelper.getApplicationContext()).load(JsonModelParser.getAppIconUrl(getAdManager())).into(landAppImg);
        }
        final TextView landAppDownloadTv = rootView.findViewById(R.id.meteor_land_app_download);
        if (landAppDownloadTv != null) {
            landAppDownloadTv.setText(JsonModelParser.getButtonText(getAdManager()));
            landAppDownloadTv.setOnClickListener(this::onAdClick);
        }
    }

    @Override
    public void onResume() {
        LogUtils.logInfoNoFile(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (rootView != null && rootView.isAttachedToWindow())
        );
        // Ticks restart only when the view is attached; otherwise the attach listener's showAd
        // starts them.
        if (rootView != null && rootView.isAttachedToWindow()) {
            scheduleTick();
        }
    }

    @Override
    public void onPause() {
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cancelTick();
    }

    @Override
    public void onDestroy() {
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cancelTick();
        // closeAd cancels the ticker again and reports onAdClosed, so destroying counts as a
        // close.
        closeAd(rootView);
    }

    /**
     * Every path that reaches this method reports onAdClosed, whether it comes from detach, skip,
     * the close button or onDestroy.
     */
    private void closeAd(View root) {
        cancelTick();
        getAdCallback().onAdClosed();
    }

    /**
     * One shared listener, attached to the landing view in showLandscape.
     */
    private final View.OnClickListener clickListener = this::onAdClick;

    @SensorsDataInstrumented
    private void onAdClick(View v) {
        openAdInfo(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Elapsed time is derived from the countdown: with remainingMs at 3200 the end value is 5000 -
     * 3200 = 1800; landState and the clicked view's id go in the same bundle.
     */
    private void openAdInfo(int id) {
        AdTracker.handleAdClick(getAdCallback(), getAdManager(), getId(), new AdTracker.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdTracker.createBundleHolder()
                        .setLoadStartMillis(5000L)
                        .setLoadEndMillis(5000L - remainingMs)
                        .setPriority(landState)
                        .setStatus(id)
                        .toBundle();
            }
        });
    }

    public static void sendVideoEventFor(MeteorAdView meteorAdView2, int videoEvent) {
        meteorAdView2.sendVideoEvent(videoEvent);
    }

    /**
     * Bundle holds the total duration, the elapsed milliseconds (5000 - remainingMs), two zero
     * fields and landState; events 1000 and 1001 are sent from here.
     */
    private void sendVideoEvent(int videoEvent) {
        Bundle extra = new Bundle();
        extra.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000L);
        extra.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000L - remainingMs);
        extra.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), landState);
        getAdCallback().onAdEvent(videoEvent, extra);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        closeAd(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void displayLandscape(MeteorAdView meteorAdView2, View root, int state) {
        meteorAdView2.showLandscape(root, state);
    }

    /**
     * landState is stored before the visibility check, so a second call overwrites it even when
     * the landing card is already showing.
     */
    private void showLandscape(View root, int state) {
        if (root == null) {
            return;
        }

        landState = state;

        final View landView = root.findViewById(R.id.meteor_land);
        if (landView == null) {
            return;
        }
        // Makes the switch happen at most once; later timeouts or load failures stop here.
        if (landView.getVisibility() == View.VISIBLE) {
            return;
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        cancelTick();
        final Group gone = root.findViewById(R.id.meteor_group_gone_when_land);
        if (gone != null) {
            gone.setVisibility(View.GONE);
        }
        landView.setVisibility(View.VISIBLE);
        if (!isSpecialAd()) {
            landView.setOnClickListener(clickListener);
        }
        final View card = root.findViewById(R.id.meteor_land_card);
        if (card != null) {
            // INVISIBLE rather than GONE keeps the card in layout, so it is measured before the
            // posted animation reads its size.
            card.setVisibility(View.INVISIBLE);
        }
        // Posting defers the animation to a later main-thread pass, after the visibility changes
        // above have had a chance to lay out.
        ThreadUtils2.postToMainThread(() -> {
            MeteorAdView.this.animateLandscape(card, root);
        });
        final ImageView landImg = root.findViewById(R.id.meteor_land_img_big);
        if (landImg != null) {
            Glide.with(AppHelper.getApplicationContext()).load(JsonModelParser.getImageUrl(getAdManager())).into(landImg);
        }
        // Event 1001 reports the switch to the landing card, with elapsed time and landState.
        sendVideoEvent(1001);
    }

    private void animateLandscape(View card, View root) {
        if (card != null) {
            card.setVisibility(View.VISIBLE);
        }
        final View mask = root.findViewById(R.id.meteor_mask);
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
        final View closeIv = root.findViewById(R.id.meteor_land_close);
        if (closeIv != null) {
            closeIv.setVisibility(View.VISIBLE);
            closeIv.setOnClickListener(this::onCloseClick);
        }
        if (card != null) {
            float xScale = 1.2f;
            // Scales the card up to fill the root. Example: root 1080 wide and card 900 wide gives
            // 1.2; if either size is not yet measured, the defaults 1.2 and 1.65 are used.
            if (root.getMeasuredWidth() > 0 && card.getMeasuredWidth() > 0) {
                xScale = root.getMeasuredWidth() * 1.0f / card.getMeasuredWidth();
            }
            float yScale = 1.65f;
            if (root.getMeasuredHeight() > 0 && card.getMeasuredHeight() > 0) {
                yScale = root.getMeasuredHeight() * 1.0f / card.getMeasuredHeight();
            }
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + xScale + StringDecoder.decode(new byte[]{}, new byte[]{}) + yScale);
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(card,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    xScale, 1f);
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(card,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    yScale, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(xAnim, yAnim);
            animatorSet.setDuration(300);
            // Over 300 ms the card shrinks from root size back to its own size; the listener is
            // added after start but still receives the end callback.
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Content is bound only after the animation, so the card's texts and icon fill
                    // in once it reaches its final size.
                    bindLandscape(MeteorAdView.this, root);
                }
            });
        } else {
            bindLandscapeView(root);
        }
    }

    public static void bindLandscape(MeteorAdView meteorAdView2, View root) {
        meteorAdView2.bindLandscapeView(root);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        closeAd(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
