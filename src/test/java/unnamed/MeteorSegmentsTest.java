package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.talratra.guang.meteor.page.InterstitialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class MeteorSegmentsTest {

    /** An own ad of style 2, shown through its loader, plays its segments on its page, one after another. */
    @Test
    public void anOwnAdOfStyleTwoPlaysItsSegmentsOnItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl services = Shadow.extract(app.getBaseContext());
        // the hidden service names are "": the network check first, then the shake detector
        services.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        SigmobInterstitialAd ad = new SigmobInterstitialAd();
        ad.bindAdListener(new InteractionAdListener() {
        });
        ad.adResponse = JsonModelParser.parseAdConfig(new JSONObject("{\"style\":2}"), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // all extras share the hidden name "": the page looks its loader up under the ad's json
        AdLoaderRegistry.getInstance().registerLoader(intent.getStringExtra(""), ad.adCallback);
        services.setSystemService("", app.getSystemService(Context.SENSOR_SERVICE));
        // the style-2 card's animation asset has a hidden name (""): Lottie finds it in its cache under "asset_"
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.0.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");

        ActivityController<InterstitialActivity> page = Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
        ViewGroup content = (ViewGroup) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup segments = (ViewGroup) content.getChildAt(1);
        assertTrue(waitFor(segments, ProgressBar.class));          // second 0: the download strip
        assertTrue(waitFor(segments, LottieAnimationView.class));  // second 3: the floating (shake) widget

        page.pause().stop().destroy();
        assertEquals(0, segments.getChildCount());
    }

    private static boolean waitFor(ViewGroup segments, Class<?> widget) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (segments.getChildCount() == 1 && widget.isInstance(segments.getChildAt(0))) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
