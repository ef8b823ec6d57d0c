/*
 * Checks InnerBuyService when it has nothing to go on. verifyKey with an empty key must call the
 * error callback with code -1 and never the success one. queryMemberInfo must in the end deliver a
 * member whose expire time is 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {

    /** Membership: an empty key is refused, and without a saved membership or a server answer the user is no member. */
    @Test
    public void noMembershipWithoutKeyOrServer() throws InterruptedException {
        InnerBuyService service = new InnerBuyService(RuntimeEnvironment.getApplication());
        final int[] code = {0};
        // fail() in the success callback makes any acceptance of the empty key fail the test.
        service.verifyKey("", result -> fail(), error -> code[0] = error.getErrorCode2());
        assertEquals(-1, code[0]);

        final FunctionInnerBuy.MemberInfo[] info = {null};
        service.queryMemberInfo(member -> info[0] = member);
        // Polls up to 100 rounds of a 50 ms sleep plus 50 ms of main-looper work, about 5 s in
        // all, so the answer can arrive from another thread or from work posted to the main
        // looper.
        for (int i = 0; i < 100 && info[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(info[0]);
        assertEquals(0L, info[0].getExpireTime());
    }
}
