/*
 * Deduplicates ad preload requests per placement. preload queues handleRequest on a single-thread
 * executor, so the checks and updates there run one at a time. A running request for a placement
 * with no pending entry becomes the leader, stored in pendingCallbacks with an empty follower
 * list. Its listener cancels every follower once it loads or fails, then drops the placement. A
 * non-running request joins that follower list when a leader exists; otherwise it is recorded in
 * loadingKeys until its own listener fires. The callback reports true when the request was turned
 * away or queued, and false otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {

    /**
     * One thread means two handleRequest calls never interleave. Listener callbacks are not routed
     * through it, which is why the shared collections are concurrent types.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Placement to a map whose key is the leader task and whose value is the list of follower
     * tasks. A second leader is refused, so each map holds at most one key.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<LoadTask, CopyOnWriteArrayList<LoadTask>>> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Placements that currently have a non-running request in flight. An entry is removed by that
     * request's listener on load or failure.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private void handleRequest(AdSession request, ResultCallback4<Boolean> callback) {
        final String placement = request.getPlacement();
        // A null or empty placement is answered false at once and nothing is recorded.
        if (TextUtils.isEmpty(placement)) {
            callback.onResult(false);
            return;
        }
        LoadTask task = new LoadTask();
        task.request = request;

        if (request.isRunning()) {
            // A running request whose placement already has a non-running load in flight is
            // answered true and not registered.
            if (loadingKeys.contains(placement)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = request.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<LoadTask, CopyOnWriteArrayList<LoadTask>> taskMap;
            if (pendingCallbacks.containsKey(placement)) {
                taskMap = pendingCallbacks.get(placement);
                // Covers the entry being removed by a listener between containsKey and get.
                if (taskMap == null) {
                    taskMap = new ConcurrentHashMap<>();
                }
            } else {
                taskMap = new ConcurrentHashMap<>();
                pendingCallbacks.put(placement, taskMap);
            }
            // A leader already exists for this placement, so this running request is answered true
            // without becoming a second leader.
            if (!taskMap.isEmpty()) {
                callback.onResult(true);
                return;
            }
            // Registers this task as the leader. LoadTask equality and hashing come from the
            // wrapped request, which was set just above.
            taskMap.put(task, new CopyOnWriteArrayList<>());
            task.request.addListener(new RequestCallback(request) {
                @Override
                public void onAdFailed(String errorMessage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = request.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Followers queued behind this leader; null if the placement entry is already
                    // gone.
                    List<LoadTask> waitingTasks = findWaiting(request);
                    if (waitingTasks == null) {
                        return;
                    }
                    // Followers are cancelled whether the leader loaded or failed, since the
                    // leader has finished either way.
                    for (LoadTask task : waitingTasks) {
                        task.request.cancel();
                    }
                    // Removing the entry lets the next running request for this placement become
                    // leader again.
                    pendingCallbacks.remove(request.getPlacement());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = request.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<LoadTask> waitingTasks = findWaiting(request);
                    if (waitingTasks == null) {
                        return;
                    }
                    for (LoadTask loadTask : waitingTasks) {
                        loadTask.request.cancel();
                    }
                    pendingCallbacks.remove(request.getPlacement());
                }
            });
            callback.onResult(false);
            return;
        }
        // A non-running request joins the first leader found for the placement as a follower and
        // is answered true.
        if (pendingCallbacks.containsKey(placement)) {
            ConcurrentHashMap<LoadTask, CopyOnWriteArrayList<LoadTask>> existingTaskMap = pendingCallbacks.get(placement);
            if (existingTaskMap != null && !existingTaskMap.isEmpty()) {
                Iterator<LoadTask> iterator = existingTaskMap.keySet().iterator();
                if (iterator.hasNext()) {
                    LoadTask next = iterator.next();
                    CopyOnWriteArrayList<LoadTask> callbackList = existingTaskMap.get(next);
                    // The list is normally created when the leader registers; it is recreated here
                    // only if it is missing.
                    if (callbackList == null) {
                        callbackList = new CopyOnWriteArrayList<>();
                        existingTaskMap.put(next, callbackList);
                    }
                    callbackList.add(task);
                    callback.onResult(true);
                    return;
                }
            }
        }
        // No leader exists, so this request loads by itself, and its placement is cleared from
        // loadingKeys on success or failure.
        task.request.addListener(new RequestCallback(request) {
            @Override
            public void onAdFailed(String errorMessage) {
                loadingKeys.remove(placement);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(placement);
            }
        });
        loadingKeys.add(placement);
        callback.onResult(false);
    }

    /**
     * Returns the first non-null follower list under the placement. Returns null when the
     * placement is null, has no entry, or its map is empty.
     */
    private List<LoadTask> findWaiting(AdSession request) {
        final String placement = request.getPlacement();
        if (placement == null) {
            return null;
        }

        if (pendingCallbacks.containsKey(placement)) {
            ConcurrentHashMap<LoadTask, CopyOnWriteArrayList<LoadTask>> taskMap = pendingCallbacks.get(placement);
            if (taskMap != null && !taskMap.isEmpty()) {
                for (LoadTask task : taskMap.keySet()) {
                    List<LoadTask> list = taskMap.get(task);
                    if (list != null) {
                        return list;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Returns at once; the callback is invoked later on the executor thread.
     */
    public void preload(AdSession request, ResultCallback4<Boolean> callback) {
        executor.execute(() -> handleRequest(request, callback));
    }

    public static class SingletonHolder {
        private final static AdPreloadManager instance = new AdPreloadManager();

        private SingletonHolder() {}

        public static AdPreloadManager getInstance() {
            return instance;
        }
    }

    /**
     * Two tasks wrapping equal sessions count as the same map key, because equals and hashCode
     * defer entirely to the session.
     */
    public static class LoadTask {

        private AdSession request;

        private LoadTask() {}

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (!(object instanceof LoadTask))
                return false;
            LoadTask task = (LoadTask) object;
            return request.equals(task.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Base for the anonymous listeners above, carrying the session they watch.
     */
    public static class RequestCallback implements AdListener4 {
        public final AdSession request;

        public RequestCallback(AdSession request) {
            this.request = request;
        }
    }
}
