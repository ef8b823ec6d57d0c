/*
 * Callback for success or an error code with message, plus task state constants.
 */
package unnamed;

public interface TaskCallback {

    interface Status {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_DONE = 2;
        int STATE_FAILED = 3;
    }

    void onSuccess();

    void onError(int code, String msg);


}
