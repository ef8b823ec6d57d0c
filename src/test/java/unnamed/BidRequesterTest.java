/*
 * Checks that BidRequester.requestBid for a CSJ bid answers through onFail and never through
 * onSuccess.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidRequesterTest {

    /** Without a bid server address (hidden in this build) the CSJ bid request answers onFail, never a price. */
    @Test
    public void aBidRequestWithoutServerAddressAnswersOnFail() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        AtomicBoolean succeeded = new AtomicBoolean();
        BidRequester.getInstance().requestBid("token", "1", "887000001", "127.0.0.1",
                new AdCallback6<CSJS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(CSJS2SBiddingBean.Resp result) {
                        succeeded.set(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        failed.set(true);
                    }
                });
        // The answer may come on another thread or be posted to the main looper. The loop
        // therefore idles the main looper between 50 ms sleeps until either flag is set or 20
        // seconds pass; after a timeout the first assertion fails with its message.
        long end = System.currentTimeMillis() + 20000;
        while (!failed.get() && !succeeded.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("onFail not called", failed.get());
        assertFalse(succeeded.get());
    }
}
