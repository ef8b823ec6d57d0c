package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    /** No expected signature, or one that is not the app's, never passes; the check is recorded as run. */
    @Test
    public void aMissingOrForeignSignatureIsRefused() {
        assertFalse(SignatureVerifier.verifySignature(RuntimeEnvironment.getApplication(), ""));
        assertFalse(SignatureVerifier.verifySignature(RuntimeEnvironment.getApplication(),
                "3A:1F:00:9C:42:7B:E1:D0:55:16:8E:2A:90:BC:4D:7F:01:63:A8:C2"));
        assertTrue(ServiceStateManager.isEntryPassed(ServiceStateManager.StatusCode.STATUS_DONE));
    }
}
