package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackAdLoaderTest {

    /**
     * The splash's primary/backup loader (FallbackAdLoader) closes the shown ad when its show time is up, which the
     * splash hears as the ad's visibility change, and on destroy its ads release their positions (AdController).
     */
    @Test
    public void theSplashsFallbackLoaderClosesItsAdWhenItsShowTimeIsUpAndDestroysItsAds() throws Exception {
        // the stat store's SQL is hidden (""): its thread fails, and the app's CrashHandler would end the process
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> visibility = new ArrayList<>();
        FallbackAdLoader fallback = new FallbackAdLoader();
        fallback.setListener(new FallbackAdLoader.AdLoadCallback() {
            @Override public void onAdTimeout() { }
            @Override public void onAdFallback() { }
            @Override public void onAdDismissed() { }
            @Override public void onAdFinished() { }
            @Override public void onAdLoaded() { }
            @Override public void onAdVisibilityChanged(boolean visible) {
                visibility.add(visible);
            }
        });
        fallback.loadAds(activity, "10001", null, new FrameLayout(activity));
        AdInstance ad = FallbackAdLoader.getPrimaryAd(fallback);
        Field session = ad.getClass().getDeclaredField("adSession");
        session.setAccessible(true);
        AdController position = AdSession.getAdManager((AdSession) session.get(ad));

        // the app's ad reports its load; shown on the splash's resume, it may stay 3 s
        ad.getRequest().getListener().onLoaded();
        // (the show time's setting, kept only in memory: its hidden MMKV key is every hidden key, "")
        Field showTime = AppConfigCache.class.getDeclaredField("version");
        showTime.setAccessible(true);
        showTime.set(AppConfigCache.getInstance(), 3);
        fallback.onActivityResumed(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, visibility.size());

        fallback.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(position.isDestroyed());
    }

    /** The primary ad's load is reported once: the backup ad failing afterwards does not report it again. */
    @Test
    public void aBackupAdFailingAfterThePrimaryLoadedDoesNotReportTheLoadAgain() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> loads = new ArrayList<>();
        FallbackAdLoader fallback = new FallbackAdLoader();
        fallback.setListener(new FallbackAdLoader.AdLoadCallback() {
            @Override public void onAdTimeout() { }
            @Override public void onAdFallback() { }
            @Override public void onAdDismissed() { }
            @Override public void onAdFinished() { }
            @Override public void onAdVisibilityChanged(boolean visible) { }
            @Override public void onAdLoaded() {
                loads.add("loaded");
            }
        });
        fallback.loadAds(activity, "10001", "10002", new FrameLayout(activity));

        FallbackAdLoader.getPrimaryAd(fallback).getRequest().getListener().onLoaded();
        FallbackAdLoader.getSecondaryAd(fallback).getRequest().getListener().onFailed("no fill");

        assertEquals(1, loads.size());
    }
}
