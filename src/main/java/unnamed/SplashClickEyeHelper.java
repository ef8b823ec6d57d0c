/*
 * Shows a splash ad's floating view over the activity's content frame, using the SplashClickEye
 * singleton as the holder of the ad and its state. showSplash is the entry point. It releases the
 * singleton when the feature is disabled; otherwise it builds the floating view via
 * buildSplashView and registers a ClickEyeCloseHandler on the ad. When SplashClickEye reports its
 * animation finished, the ad shows its own view in the same content frame and the singleton is
 * released. When the ad reports close, the handler removes the floating view and releases the
 * singleton again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeHelper {
    /**
     * The activity whose android.R.id.content frame hosts the floating view; it is held strongly
     * for the helper's lifetime.
     */
    private final Activity activity;

    public SplashClickEyeHelper(Activity activity){

        this.activity = activity;
    }


    /**
     * Returns null when the singleton holds no ad, which makes showSplash stop early. Otherwise it
     * asks SplashClickEye to place its view in the content frame and returns that view group.
     */
    private View buildSplashView(){

        long startTime = System.currentTimeMillis();

        SplashClickEye splashClickEye = SplashClickEye.getInstance();

        CSJSplashAd ad = splashClickEye.getAd();

        if (ad == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000460L)
                System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        ViewGroup moveClickEye = splashClickEye.showClickEye((ViewGroup) activity.findViewById(android.R.id.content),
                new SplashClickEye.ClickEyeListener() {
                    @Override
                    public void onAnimationFinished() {

                        long startTime = System.currentTimeMillis();

                        // Reaches the outer activity through the static accessor so the ad draws
                        // into the same content frame. Release follows the show call.
                        ad.showSplashClickEyeView((ViewGroup) getActivity(SplashClickEyeHelper.this).findViewById(android.R.id.content));
                        splashClickEye.release();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000460L)
                            System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCountdownTick(int millisUnit) {

                        long startTime = System.currentTimeMillis();


                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000460L)
                            System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000460L)
            System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));

        return moveClickEye;
    }

    /**
     * Static accessor to the private activity field, used by the anonymous listener in
     * buildSplashView.
     */
    public static Activity getActivity(SplashClickEyeHelper splashClickEyeHelper){

        long startTime = System.currentTimeMillis();

        Activity result = splashClickEyeHelper.activity;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000460L)
            System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public void showSplash() {

        long startTime = System.currentTimeMillis();

        SplashClickEye splashClickEye = SplashClickEye.getInstance();

        // When the feature is disabled, the singleton is released here and nothing is shown.
        if (!splashClickEye.isEnabled()) {
            splashClickEye.release();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000460L)
                System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));

            return;
        }

        final View clickEyeView = buildSplashView();
        if (clickEyeView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000460L)
                System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // Passing 0 for both animations suppresses the activity's pending transition.
        activity.overridePendingTransition(0, 0);

        // The ad is read again from the singleton instead of being taken from buildSplashView, so
        // the null check below guards the listener registration.
        final CSJSplashAd ad = splashClickEye.getAd();

        final ClickEyeCloseHandler clickEyeListener = new ClickEyeCloseHandler(clickEyeView, ad);

        // 设置显示小视图的监听
        if (ad != null) {
            ad.setSplashClickEyeListener(clickEyeListener);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000460L)
            System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Handles the ad's callbacks; only the close callback does work. Soft references let the view
     * and the ad be collected under memory pressure, so the close path checks that the view is
     * still reachable.
     */
    public static class ClickEyeCloseHandler implements CSJSplashAd.SplashClickEyeListener {

        private java.lang.ref.SoftReference<View> viewRef;
        private java.lang.ref.SoftReference<CSJSplashAd> adRef;

        public ClickEyeCloseHandler(View clickEyeView, CSJSplashAd ad) {

            viewRef = new java.lang.ref.SoftReference<>(clickEyeView);
            adRef = new java.lang.ref.SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {

            long startTime = System.currentTimeMillis();


            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000460L)
                System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClick() {

            long startTime = System.currentTimeMillis();


            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000460L)
                System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {

            long startTime = System.currentTimeMillis();

            // The references are cleared only after the view is hidden and detached from its
            // parent, so a later close call skips the removal.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                DisplayUtils2.removeFromParent(viewRef.get());

                viewRef = null;
                adRef = null;
            }

            // Release runs on every close, even when the view was already collected or removed.
            SplashClickEye.getInstance().release();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000460L)
                System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
        }
    }
}
