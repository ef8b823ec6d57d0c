package unnamed;

import org.json.JSONObject;

/**
 * Module for the server's per-user segment data (TimedStorageDelegate, backed by SessionManager).
 */
public interface ApiCallback extends AdModule {

    void fetchData(String segment1, String segment2, Listener2 listener);

    void requestRefresh(String segment, Listener2 listener);

    /** Result of a request: success, the server's code and message, and the data. */
    interface Listener2 {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
