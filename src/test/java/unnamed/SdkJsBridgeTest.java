/*
 * Drives SdkJsBridge with one page message holding ad id 10001: show, load, show, dismiss, in that
 * order. A handler records each answer, and the test checks the answers in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

@RunWith(RobolectricTestRunner.class)
public class SdkJsBridgeTest {

    /** The key of the ad id in the page's message: the same hidden key AdLoader4 reads. */
    private static final String AD_ID_KEY = StringCipher.decrypt(new byte[]{}, new byte[]{});

    /**
     * Puts complete values and progress data into one list, in arrival order.
     */
    private static class Answers implements CompletionHandler<String> {
        final List<String> values = new ArrayList<>();

        @Override
        public void complete(String retValue) {
            values.add(retValue);
        }

        /**
         * The no-argument complete records nothing.
         */
        @Override
        public void complete() {
        }

        @Override
        public void setProgressData(String value) {
            values.add(value);
        }
    }

    @Test
    public void aPageShowsOnlyTheAdOfAPositionItLoaded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkJsBridge bridge = new SdkJsBridge(activity);
        JSONObject message = new JSONObject().put(AD_ID_KEY, "10001");
        Answers answers = new Answers();

        bridge.showAd(message, answers);
        bridge.loadAd(message, answers);
        bridge.showAd(message, answers);
        bridge.dismissAd(message, answers);

        // Four calls leave three entries, false, true, true, so one call records nothing through
        // either recording method.
        assertEquals("[false, true, true]", answers.values.toString());
    }
}
