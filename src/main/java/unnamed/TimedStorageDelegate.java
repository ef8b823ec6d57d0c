package unnamed;

/**
 * The ApiCallback module: hands the requests to SessionManager, which keeps the answers with
 * their time.
 */
public class TimedStorageDelegate extends BaseAdInit implements ApiCallback {

    @Override
    public void fetchData(String segment1, String segment2, Listener2 listener) {
        SessionManager.getInstance().fetchData(segment1, segment2, listener);
    }

    @Override
    public void requestRefresh(String segment, Listener2 listener) {
        SessionManager.getInstance().requestRefresh(segment, listener);
    }
}
