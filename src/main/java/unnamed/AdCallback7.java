package unnamed;

/** Result of the SDK's device-id / init step: success flag and the value (AdConfig6.getCallbackRef). */
public interface AdCallback7 {
    void onResult(boolean success, String value);
}
