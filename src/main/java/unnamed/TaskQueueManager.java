/*
 * Gates Runnables on a list of string tags. A task runs at once when no tag is active or its own
 * tag is active; otherwise it waits until every tag is removed, when all waiting tasks run in
 * queue order and the queue is cleared. The three public tag calls are posted through
 * ThreadUtils2.execute, so their order follows that executor. A separate active flag in a
 * ToggleState is set by setActive, which notifies every listener. One shared instance comes from a
 * holder class.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskQueueManager {
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private final List<ResultCallback4<Boolean>> booleanListeners = new CopyOnWriteArrayList<>();
    private final ToggleState state = new ToggleState();

    /**
     * Null and duplicate tags are ignored, so a single removeTag clears a tag however often it was
     * added: add "a" twice, remove "a" once, and the list is empty.
     */
    private void addTag(String tag) {
        if (tag != null) {
            if (activeTags.contains(tag)) {
                return;
            }
            activeTags.add(tag);
        }
    }

    private void runOrQueue(String tag, Runnable runnable) {
        // With active tags {"a"}, tag "a" runs now and "b" is queued; a null tag is also queued,
        // since contains(null) is false.
        if (!activeTags.isEmpty() && !activeTags.contains(tag)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            pendingTasks.add(runnable);
            return;
        }
        runnable.run();
    }

    private void removeTag(String tag) {
        // Removing a tag that was never added still flushes the queue when the list is empty.
        activeTags.remove(tag);

        if (activeTags.isEmpty()) {
            // The copy-on-write list iterates a snapshot taken when the loop starts.
            for (Runnable runnable : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                runnable.run();
            }
            pendingTasks.clear();
        }
    }

    private TaskQueueManager() {
    }

    public static TaskQueueManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 异步添加标签
     *
     * @param tag 标签
     */
    public void scheduleAddTag(String tag) {
        ThreadUtils2.execute(() -> addTag(tag), false);
    }

    /**
     * 异步删除标签，标签全部删除后运行被延迟的任务
     *
     * @param tag 标签
     */
    public void scheduleRemoveTag(String tag) {
        ThreadUtils2.execute(() -> removeTag(tag), false);
    }

    /**
     * 没有标签或指定的标签存在时运行，否则延迟到标签全部删除后运行
     *
     * @param tag      标签
     * @param runnable Runnable
     */
    public void runWithTag(String tag, Runnable runnable) {
        ThreadUtils2.execute(() -> runOrQueue(tag, runnable), false);
    }

    /**
     * 添加这个manager状态监听，这个manager是否为激活状态
     *
     * @param listener listener
     */
    public void addListener(ResultCallback4<Boolean> listener) {
        if (listener != null) {
            booleanListeners.add(listener);
        }
    }

    public void removeListener(ResultCallback4<Boolean> listener) {
        if (listener != null) {
            booleanListeners.remove(listener);
        }
    }

    /**
     * 设置manager状态
     *
     * @param active 是否激活
     */
    public void setActive(boolean active) {
        // The flag is set before activate or deactivate run, and listeners are then called on the
        // caller's thread with the new value.
        state.active = active;
        if (active) {
            state.activate();
        } else {
            state.deactivate();
        }
        for (ResultCallback4<Boolean> listener : booleanListeners) {
            listener.onResult(active);
        }
    }

    /**
     * 这个manager是否为激活状态
     *
     * @return 是不是激活
     */
    public boolean isActive() {
        // update runs before every read, so the returned flag reflects whatever update changes.
        state.update();
        return state.active;
    }

    public static class SingletonHolder {
        /**
         * Created once, when the holder class is first loaded.
         */
        private static final TaskQueueManager instance = new TaskQueueManager();

        private SingletonHolder() {
        }

        public static TaskQueueManager get() {
            return instance;
        }
    }
}
