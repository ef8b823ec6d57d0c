/*
 * Callback contract for a load: success with AdInfo4, cancellation, or error.
 */
package unnamed;

public interface LoadCallback2{
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AdInfo4 data);

    void onCancel();

    void onError(String error);

}
