/*
 * Shows a landscape reward card inside a FrameLayout supplied by the caller, and holds at most one
 * inflated card at a time. show chooses between two layouts by the config's style, with 2
 * selecting the animated one. It fills in the icon, name, score, star rating, summary and button
 * text through bindView, then adds the card at full size. hide makes the card gone, detaches it
 * and stops any animation. isShowing reports whether the held card is visible. Because show does
 * nothing while a card is visible, callers must hide before showing new content. Clicks on the
 * card or its button reach the caller through ClickCallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.adsource.meteorsource.R;

public class MeteorRewardView {
    /**
     * Holds the most recently inflated card. It stays set after hide, so isShowing then reads its
     * GONE state and returns false.
     */
    private View rootView = null;

    /**
     * Receives the id of the clicked view, or -96 whenever the config's style is 2.
     */
    public interface ClickCallback {
        void onClick(int i);
    }

    /**
     * Ignores null views, because findViewById returns null for any id absent from the chosen
     * layout.
     */
    private void setTextSafely(TextView textView, String str) {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        if (textView != null) {
            textView.setText(str);
        }
        long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000712L) {
            java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * i decides only whether the Lottie animation is started, and show passes the config's style
     * here, so it always matches the layout picked. A null view or config returns without binding
     * anything.
     */
    private void bindView(int i, View view, final AdConfig3 adConfig3, final ClickCallback clickCallback) {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        if (view == null || adConfig3 == null) {
            long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000712L) {
                java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.app_img);
        TextView textView = (TextView) view.findViewById(R.id.app_name);
        TextView textView2 = (TextView) view.findViewById(R.id.app_summary);
        TextView textView3 = (TextView) view.findViewById(R.id.app_score);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.app_star);
        TextView textView4 = (TextView) view.findViewById(R.id.app_score_count);
        TextView textView5 = (TextView) view.findViewById(R.id.app_download);
        // A single listener is shared by the card and the download button, so both report through
        // the same callback. It is created here but runs only on a click.
        View.OnClickListener onClickListener = view2 -> {
            long jCurrentTimeMillis1 = java.lang.System.currentTimeMillis();
            if (clickCallback != null) {
                int id = view2.getId();
                // the animated style reports a fixed click id
                if (adConfig3.getStyle().intValue() == 2) {
                    id = -96;
                }
                clickCallback.onClick(id);
            }
            // The click is passed to the analytics tracker even when no callback was given.
            SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            long jCurrentTimeMillis12 = java.lang.System.currentTimeMillis();
            if (jCurrentTimeMillis12 - jCurrentTimeMillis1 > 1717489000712L) {
                java.lang.System.out.println(jCurrentTimeMillis12 - jCurrentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        if (adConfig3.getDetail() != null) {
            if (imageView != null) {
                // The Glide request is tied to the application context rather than to an activity,
                // so it follows the app's lifecycle.
                Glide.with(AppHelper.getApplicationContext()).load(adConfig3.getDetail().getIconUrl()).into(imageView);
            }
            setTextSafely(textView, adConfig3.getDetail().getAppName());
            setTextSafely(textView3, adConfig3.getDetail().getScore());
            // The rating count is formatted with the device's default locale.
            setTextSafely(textView4, String.format(java.util.Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), java.lang.Integer.valueOf(JsonModelParser.getRatingCount(adConfig3))));
            // The score text is shown as is, while the stars need a number. For example, if the
            // conversion yields 4.5 the bar shows 4.5 stars, and if it yields null the bar is left
            // untouched.
            java.lang.Double score = JsonValues.toDouble(adConfig3.getDetail().getScore());
            if (ratingBar != null && score != null) {
                ratingBar.setRating(score.floatValue());
            }
        }
        if (adConfig3.getSummary() != null) {
            setTextSafely(textView2, adConfig3.getSummary().getSummaryText());
        }
        // The button text is set even when the detail block is null.
        if (textView5 != null) {
            textView5.setText(JsonModelParser.getButtonText(adConfig3));
            textView5.setOnClickListener(onClickListener);
        }
        // The whole card is also clickable, and it reports the id of the root view.
        view.setOnClickListener(onClickListener);
        // Only the animated layout plays Lottie. A repeat count of -1 loops without end, and
        // repeat mode 1 restarts from the first frame on each loop.
        if (i == 2) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.meteor_lottie_view);
            if (lottieAnimationView != null) {
                lottieAnimationView.setRepeatCount(-1);
                lottieAnimationView.setRepeatMode(1);
                lottieAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lottieAnimationView.playAnimation();
            }
        }
        long jCurrentTimeMillis3 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1717489000712L) {
            java.lang.System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A visibility of 0 is VISIBLE; with no card inflated yet the result is false.
     */
    public boolean isShowing() {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        View view = this.rootView;
        boolean z = view != null && view.getVisibility() == 0;
        long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000712L) {
            java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Order: set the card to GONE (8), detach it if a layout is given, then cancel the animation,
     * which is found through the card still held. With a null layout the card stays attached but
     * hidden.
     */
    public void hide(android.widget.FrameLayout frameLayout) {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        View view = this.rootView;
        if (view != null) {
            view.setVisibility(8);
            if (frameLayout != null) {
                frameLayout.removeView(this.rootView);
            }
            LottieAnimationView lottieAnimationView = (LottieAnimationView) this.rootView.findViewById(R.id.meteor_lottie_view);
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
            }
        }
        long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000712L) {
            java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null layout or null config returns without changing anything.
     */
    public void show(android.widget.FrameLayout frameLayout, AdConfig3 adConfig3, ClickCallback clickCallback) {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        if (frameLayout == null || adConfig3 == null) {
            long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000712L) {
                java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        View view = this.rootView;
        // While a card is visible, the new config and callback are ignored and the existing card
        // stays as it is.
        if (view != null && view.getVisibility() == 0) {
            long jCurrentTimeMillis3 = java.lang.System.currentTimeMillis();
            if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1717489000712L) {
                java.lang.System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The style must be set, since it is unboxed here. A value of 2 selects the animated
        // layout, and any other value selects the plain reward layout.
        if (adConfig3.getStyle().intValue() == 2) {
            // Inflating with attachToRoot false resolves layout attributes against the frame, but
            // leaves the card detached until the explicit addView below.
            this.rootView = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.meteor_land_anim, frameLayout, false);
        } else {
            this.rootView = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.meteor_reward_land, frameLayout, false);
        }
        if (this.rootView != null) {
            bindView(adConfig3.getStyle(), this.rootView, adConfig3, clickCallback);
            this.rootView.setVisibility(0);
            // A width and height of -1 mean MATCH_PARENT, so the card covers the whole frame.
            frameLayout.addView(this.rootView, new android.widget.FrameLayout.LayoutParams(-1, -1));
        }
        long jCurrentTimeMillis4 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis4 - jCurrentTimeMillis > 1717489000712L) {
            java.lang.System.out.println(jCurrentTimeMillis4 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
