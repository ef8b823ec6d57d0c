/*
 * Checks that BaseJsonRequest.onResponse runs the answer through the decryptor from getDecryptor
 * before parsing it into the generic type. It then hands the parsed object to the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseJsonRequestTest {

    public static class LoginAnswer {
        public String token;
    }

    /** With a decryptor, the caller gets the object parsed from the decrypted text, not from the raw answer. */
    @Test
    public void decryptedAnswerIsWhatGetsParsed() throws Exception {
        // The anonymous subclass fixes the parsed type to LoginAnswer. Its decryptor ignores its
        // input and returns fixed JSON, so a token of t1 can only come from the decrypted text.
        BaseJsonRequest<LoginAnswer> request = new BaseJsonRequest<LoginAnswer>() {
            @Override
            public Cipher2 getEncryptor() {
                return null;
            }

            @Override
            public Cipher2 getDecryptor() {
                return content -> "{\"token\":\"t1\"}";
            }
        };
        AtomicReference<LoginAnswer> answer = new AtomicReference<>();
        request.onResponse(new AdCallback6<LoginAnswer>() {
            @Override
            public void onSuccess(LoginAnswer result) {
                answer.set(result);
            }

            @Override
            public void onFail(String msg) {
            }
        }, new JSONObject("{\"data\":\"c2VjcmV0\"}"));
        // Idling the main looper runs any posted callback before the answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t1", answer.get().token);
    }
}
