package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class SegmentPlayerTest {

    /** When a segment ends early, the player goes on to the next segment only, not through all the rest. */
    @Test
    public void anEndedSegmentAdvancesToTheNextSegmentOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // the hidden service name of the shake detector is ""
        ShadowContextImpl services = Shadow.extract(app.getBaseContext());
        services.setSystemService("", app.getSystemService(Context.SENSOR_SERVICE));
        // the animations' hidden asset names are "": Lottie finds them in its cache under "asset_"
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.0.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
        AdConfig3 config = new AdConfig3();
        config.setStyle(2);
        FrameLayout container = new FrameLayout(app);
        SegmentPlayer player = new SegmentPlayer(container, config, null);

        player.tickInBackground(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.getSegmentType());   // second 0: the download strip

        SegmentPlayer.triggerAdvance(player);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, player.getSegmentType());   // the floating widget that follows it
        assertEquals(1, container.getChildCount());
        player.stop();
    }
}
