package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderPool2Test {

    @Before
    public void clearTheSharedStore() {
        // the hidden store and key names are all "": EcpmTracker would read what the app start wrote there
        MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
    }

    @Test
    public void theEcpmOfAShownAdReachesTheDailyArpu() throws InterruptedException {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "p") {
        };
        loader.setEcpm(1000.0);
        loader.onShow();
        // the reporters run on TaskRunner's threads: EcpmTracker adds the eCPM (ARPU = sum * 100 / 1000)
        BigDecimal arpu = EcpmTracker.getInstance().getLastEcpm();
        for (int i = 0; i < 50 && arpu.signum() == 0; i++) {
            Thread.sleep(100);
            arpu = EcpmTracker.getInstance().getLastEcpm();
        }
        assertEquals(0, new BigDecimal("100").compareTo(arpu));
    }
}
