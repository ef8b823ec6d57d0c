package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talratra.guang.meteor.page.InterstitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeteorPageTest {

    /** A page whose ad can't be read tells its loader that the ad failed, and not that it was closed. */
    @Test
    public void aPageWithoutItsAdReportsFailedAndNotClosed() {
        List<String> calls = new ArrayList<>();
        AdCallback9 loader = (AdCallback9) Proxy.newProxyInstance(AdCallback9.class.getClassLoader(),
                new Class<?>[]{AdCallback9.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // all extras share the hidden name "": the loader's key is the ad's json too, and "no ad" is none
        AdLoaderRegistry.getInstance().registerLoader("no ad", loader);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class).putExtra("", "no ad");

        Robolectric.buildActivity(InterstitialActivity.class, intent).setup().destroy();
        assertEquals(Collections.singletonList("onAdFailed"), calls);
    }
}
