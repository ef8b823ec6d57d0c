/*
 * Pools ad load requests by session id, so that one controller does the loading while other
 * controllers with the same session wait and then receive its loader or its failure. A single
 * shared instance keeps a concurrent map from session id to a copy-on-write list of pending
 * entries. addRequest creates the list and starts the first load. A listener registered on that
 * first controller empties the list when the load succeeds or fails, and cancelRequest empties it
 * with a failure.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestCache {
    /**
     * Maps each session id to its queued entries. Copy-on-write lists let the callbacks iterate
     * over a list while other threads add to it.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    public AdRequestCache() {
    }

    public static AdRequestCache getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates the shared
     * instance lazily and exactly once.
     */
    public static class InstanceHolder {
        private static final AdRequestCache INSTANCE = new AdRequestCache();

        private InstanceHolder() {
        }

        public static AdRequestCache getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Removes this controller's entry and returns the same live list holding the remaining
     * waiters, which may now be empty. Returns null if there is no session id or the session's
     * list is missing or empty. The session key stays in the map, so callers must remove it
     * themselves.
     */
    private List<PendingRequest> removePendingRequests(AdController rzxClient) {
        String sessionId = rzxClient.getSessionId();
        if (sessionId == null) {
            return null;
        } else {
            if (this.pendingRequests.containsKey(sessionId)) {
                List<PendingRequest> requests = this.pendingRequests.get(sessionId);
                if (requests != null && !requests.isEmpty()) {
                    PendingRequest request = new PendingRequest();
                    request.setListener(rzxClient);
                    // A probe entry with the same listener matches the stored entry, because
                    // equality compares listeners only.
                    requests.remove(request);
                    return requests;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Returns false only when the current loader exists, is not finished, and is either loading or
     * already loaded. A null controller or a null session id always allows a request.
     */
    public boolean canRequest(AdController rzxClient) {
        String sessionId = rzxClient != null ? rzxClient.getSessionId() : null;
        if (sessionId == null) {
            return true;
        } else {
            AdLoader loader = rzxClient.getCurrentLoader();
            if (loader != null && !loader.isFinished()) {
                if (loader.isLoading()) {
                    return false;
                }

                if (loader.isLoaded()) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * The first request for a session starts loading; later requests for the same
     * session wait in its queue and share the loader once it has loaded.
     */
    public boolean addRequest(String sessionId, AdController rzxClient) {
        // Null or empty session ids are never pooled, so nothing is queued or started for them.
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        } else {
            CopyOnWriteArrayList<PendingRequest> requests;
            if (this.pendingRequests.containsKey(sessionId)) {
                requests = this.pendingRequests.get(sessionId);
                if (requests == null) {
                    requests = new CopyOnWriteArrayList<>();
                }
            } else {
                requests = new CopyOnWriteArrayList<>();
                this.pendingRequests.put(sessionId, requests);
            }

            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.setListener(rzxClient);
            // A non-empty list means a load is already under way for this session, so this
            // controller joins as a waiter unless one of the checks below refuses it.
            if (!requests.isEmpty()) {
                if (requests.contains(pendingRequest)) {
                    PendingRequest pendingRequest2 = requests.get(requests.indexOf(pendingRequest));
                    // The same controller object is already queued, so it is not added a second
                    // time.
                    if (pendingRequest2.getListener() == rzxClient) {
                        return false;
                    }

                    // An equal controller is the one doing the load, so it is not queued behind
                    // itself.
                    if (pendingRequest2.isLoading()) {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }

                // This is the only path that returns true, which tells the caller to wait for the
                // shared loader instead of loading.
                requests.add(pendingRequest);
                return true;
            } else {
                // With an empty list, this controller loads for the session, and its entry is
                // flagged as loading so that equal controllers are turned away later.
                pendingRequest.setLoading(true);
                rzxClient.addListener2(new RequestListener2(rzxClient) {
                    @Override
                    public void onAdFailed(String errorMessage) {
                        // Drops the loading controller's own entry, so only the waiters are told
                        // about the failure.
                        List<PendingRequest> requests = removePendingRequests(request);
                        if (requests == null) {
                            return;
                        }

                        for (PendingRequest pendingRequest : requests) {
                            AdController listener = pendingRequest.getListener();
                            listener.getLoaderConfig().onAdFailed(errorMessage);
                        }

                        // Removing the session lets the next addRequest for it start a fresh load.
                        pendingRequests.remove(request.getSessionId());
                    }

                    @Override
                    public void onAdLoaded() {
                        List<PendingRequest> requests = removePendingRequests(request);
                        if (requests == null) {
                            return;
                        }

                        AdLoader currentLoader = request.getCurrentLoader();
                        if (currentLoader != null) {
                            // Marks the loader as pooled and raises its share count once per
                            // waiter. For example, two waiters give two increments, and each
                            // waiter receives the same loader through setLoader.
                            currentLoader.markSharedPool();

                            for (PendingRequest pendingRequest : requests) {
                                currentLoader.incrementShareCount();
                                AdController listener = pendingRequest.getListener();
                                listener.setLoader(currentLoader);
                            }

                            pendingRequests.remove(request.getSessionId());
                        } else {
                            // A load that reports success but has no loader is treated as a
                            // failure, so the waiters are still released.
                            this.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
                // The loading entry is added only after startLoading returns, so until then this
                // session's list stays empty.
                rzxClient.startLoading();
                requests.add(pendingRequest);
                // The controller that starts the load also gets false, the same result as a
                // refused request.
                return false;
            }
        }
    }

    /**
     * Fails every entry left after this controller's own entry is removed, then drops the session
     * so that later requests start over. A null controller or a null session id does nothing.
     */
    public void cancelRequest(AdController rzxClient) {
        String sessionId = rzxClient != null ? rzxClient.getSessionId() : null;
        if (sessionId != null) {
            List<PendingRequest> pendingRequests = this.removePendingRequests(rzxClient);
            if (pendingRequests != null) {
                for (PendingRequest pendingRequest : pendingRequests) {
                    pendingRequest.getListener().getLoaderConfig()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            this.pendingRequests.remove(sessionId);
        }

    }

    /**
     * Returns the live map itself, so callers can see and change the shared state.
     */
    public static Map getPendingRequests(AdRequestCache cache) {
        return cache.pendingRequests;
    }
    
    /**
     * Gives callers outside the class access to removePendingRequests.
     */
    public static List takePendingRequests(AdRequestCache cache, AdController controller) {
        return cache.removePendingRequests(controller);
    }

    /**
     * Holds one queued controller and whether it is the one loading. Equality and hash use only
     * the listener, which every entry in this class receives right after construction.
     */
    public static class PendingRequest {
        private AdController listener;
        private boolean loading;

        private PendingRequest() {
        }

        void setListener(AdController listener) {
            this.listener = listener;
        }

        void setLoading(boolean loading) {
            this.loading = loading;
        }

        AdController getListener() {
            return this.listener;
        }

        boolean isLoading() {
            return this.loading;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof PendingRequest)) {
                return false;
            } else {
                PendingRequest other = (PendingRequest) o;
                return this.listener.equals(other.listener);
            }
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }
    }

    /**
     * Keeps the controller this listener belongs to in a field, so the anonymous subclass's
     * callbacks can reach it as request.
     */
    public static class RequestListener2 extends AdTimingListener {
        public final AdController request;

        public RequestListener2(AdController request) {
            this.request = request;
        }
    }
}
