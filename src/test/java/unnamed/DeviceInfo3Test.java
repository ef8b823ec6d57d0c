/*
 * Checks that DeviceInfo3.getDeviceId2 returns null instead of throwing when reading the phone
 * state is not permitted.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfo3Test {

    /**
     * Kept as a field so tearDown can grant the permission again after the test takes it away.
     */
    private TelephonyManager telephony;

    @After
    public void tearDown() {
        shadowOf(telephony).setReadPhoneStatePermission(true);
    }

    /** An app that may not read the phone state gets no id instead of a crash. */
    @Test
    public void deviceIdWithoutPhoneStatePermissionIsNull() {
        Context app = RuntimeEnvironment.getApplication();
        telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setReadPhoneStatePermission(false);
        // The wrapper answers every system-service request with this telephony manager, so the
        // method meets the denied permission whatever service name it asks for.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return telephony;
            }
        };
        assertNull(DeviceInfo3.getDeviceId2(context));
    }
}
