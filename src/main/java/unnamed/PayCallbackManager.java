package unnamed;

import android.util.Pair;

/**
 * Holds the callback of the WeChat pay in progress; its result subject hands a pay result
 * (code 0 = paid, else the failure code and message) to that callback.
 */
public class PayCallbackManager {

    private static final PayCallbackManager INSTANCE = new PayCallbackManager();

    private volatile PayCallback callback;
    private final ResultSubject resultSubject = new ResultSubject();

    public static PayCallbackManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public ResultSubject getResultSubject() {
        return resultSubject;
    }

    public class ResultSubject {
        public void emit(Pair<Integer, String> result) {
            PayCallback current = callback;
            if (current == null || result == null) {
                return;
            }
            if (result.first != null && result.first == 0) {
                current.onSuccess();
            } else {
                current.onFailure(result.first == null ? 3 : result.first, result.second);
            }
        }
    }
}
