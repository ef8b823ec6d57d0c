/*
 * Checks two failure paths of the app's own interstitial ad, each through a callback that writes
 * the reported code into the shared `failCode` field. The first test requests a draw ad through
 * the registry's helper with only a placement id. The second calls `show` on a
 * `SigmobInterstitialAd`, first before any response is set and then after one is assigned. Neither
 * test idles a looper, so the failures must be reported synchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SigmobInterstitialAdTest {

    /**
     * JUnit builds a new test instance for each test method, so this starts at 0 and only changes
     * if a failure callback runs.
     */
    private int failCode;

    @Test
    public void anOwnInterstitialWithoutAppIdFailsToLoad() {
        // The config carries only placement id "p1". The assertion below reads `failCode` straight
        // after this call, so it passes only if `onFail` ran before `loadDrawAd` returned.
        AdLoaderRegistry.getInstance().getHelper().loadDrawAd(RuntimeEnvironment.getApplication(),
                new AdRequestConfig.Builder().setPlacementId("p1").build(), new AdCallback2() {
                    @Override
                    public void onLoaded(AdInfo3 ad) {
                    }

                    @Override
                    public void onSuccess(AdInfo3 ad) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        failCode = code;
                    }
                });
        assertEquals(2101, failCode);
    }

    @Test
    public void anOwnInterstitialIsNotShownBeforeItLoadedNorWithoutNetwork() {
        // No response is set yet, so the first `show` must fail with 2001.
        SigmobInterstitialAd ad = new SigmobInterstitialAd();
        ad.bindAdListener(new InteractionAdListener() {
            @Override
            public void onAdFailed(int code, String message) {
                failCode = code;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ad.show(activity);
        assertEquals(2001, failCode);

        // Assigning the field directly makes the ad look loaded without a network request. The
        // second `show` then has to fail with a different code, 2000.
        ad.adResponse = new DataRecord();
        ad.show(activity);
        assertEquals(2000, failCode);
        // A null next activity means neither `show` call launched an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
