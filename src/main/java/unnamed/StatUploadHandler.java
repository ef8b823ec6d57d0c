/*
 * Queues statistics work onto a Handler and carries it out against a Room-backed stat DAO one
 * message at a time. recordStat, addJsonStat, scheduleUpload, flushNow and scheduleReset only post
 * messages with codes 101 to 104. When the handler delivers one, handleMessage first tries to wrap
 * a Runnable inside Room's InvalidationTracker, then dispatchMessage does the insert, name-based
 * delete, upload or reset. An upload runs call() inside a database transaction, which reads and
 * deletes the stored stats before StatReporter receives them. A locked database re-posts a copy of
 * the message, first after 3 seconds and afterwards after 5 seconds.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 统计上传处理
 */

public final class StatUploadHandler implements Handler.Callback, Callable {
    /**
     * 数据存储库
     */
    private final StatReporter repository;

    /**
     * 统计管理器的回调接口
     */
    private final EventListener2 callback;


    /**
     * 消息处理器
     */
    private final Handler handler;

    /**
     * Registers this object as the handler's Callback, so every posted message reaches
     * handleMessage below.
     */
    public StatUploadHandler(CacheWriter2 sessionTracker, EventListener2 configDataHolder) {
        this.repository = new StatReporter(sessionTracker);
        this.callback = configDataHolder;
        this.handler =  StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Set to true only after the wrap succeeds; volatile so the write is visible to any reading
     * thread, and it stops later messages from wrapping the already-wrapped runnable again.
     */
    private volatile boolean initialized = false;

    /**
     * 通过反射用代理包装 InvalidationTracker 中的 Runnable 字段，
     * 捕获其执行时抛出的异常。成功后不再重复执行。
     */
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            long queryTime = System.currentTimeMillis() - startTime;
            if (queryTime > 1717489000782L) {
                System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Reads a private Runnable field of the tracker by its decoded name; a missing field
            // throws, the catch below logs it, and initialized stays false so the next message
            // tries again.
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field callbackField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            callbackField.setAccessible(true);
            final Runnable original = (Runnable) callbackField.get(tracker);
            // A null runnable leaves the flag unset, so the hook is attempted again on the next
            // message.
            if (original == null) {
                long queryTime = System.currentTimeMillis() - startTime;
                if (queryTime > 1717489000782L) {
                    System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The replacement delegates to the captured original and logs any Exception it throws
            // instead of letting it escape to the thread that runs the tracker's runnable.
            callbackField.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long queryTime = System.currentTimeMillis() - startTime;
                    if (queryTime > 1717489000782L) {
                        System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            initialized = true;
        } catch (Exception e) {
            LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 消息重试
     * @param original 当前的消息对象
     * @param e 异常信息
     */
    private void retryMessage(Message original, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        // 重试一次
        Object originalObj = original.obj;
        // A wrapped payload means this message has already failed once; a raw payload means this
        // is the first failure.
        if (originalObj instanceof MessagePayload) {
            MessagePayload cache = (MessagePayload) originalObj;
            // With retries 1, the open transaction is ended and the message is re-posted after 5
            // seconds; retries is not changed here, so each further lock failure takes this path
            // again.
            if (cache.retries == 1) {
                StatDatabaseHolder.getDatabase().endTransaction();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 这里延长重新发送的时间
                handler.sendMessageDelayed(original, 5000);
                long queryTime = System.currentTimeMillis() - startTime;
                if (queryTime > 1717489000782L) {
                    System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // Wrapping the original obj marks the message as retried, and every dispatch case
            // unwraps it. Example: a Stat that hits a locked database comes back 3 seconds later
            // inside a MessagePayload with retries 1.
            MessagePayload cache = new MessagePayload();
            cache.retries = 1; // 重试一次
            cache.payload = originalObj;
            original.obj = cache;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 延迟3秒再试一次
            handler.sendMessageDelayed(original, 3000);
            long queryTime = System.currentTimeMillis() - startTime;
            if (queryTime > 1717489000782L) {
                System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only for a wrapped payload whose retries is not 1; the locked exception then
        // propagates out of handleMessage.
        throw e;
    }

    /**
     * 消息分发
     */
    private void dispatchMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        // Each case below checks for a MessagePayload first, because a retried message carries its
        // original obj inside one.
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_RESET:
                // 执行重置操作
                StatDatabaseHolder.getStatDao().clearAll();
                StatDatabaseHolder.getStatDao().deleteAll();
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_ADD_JSON:
                // 每次收到一个新的统计，更新持久化数据
                JSONObject jsonObject;
                if (payload instanceof MessagePayload) {
                    jsonObject = (JSONObject) ((MessagePayload) payload).payload;
                } else {
                    jsonObject = (JSONObject) payload;
                }
                // Names parsed from the JSON are deleted from the store; a null or empty list
                // skips both the delete and the log.
                List statList = StatUtils.parseStringList(jsonObject);
                if (statList != null && !statList.isEmpty()) {
                    StatDatabaseHolder.getStatDao().deleteByNames(statList);
                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                }
                break;

            case MSG_UPLOAD:
                // 统计数量达到阈值时发送现有的统计数据
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold;
                // The threshold arrives boxed as an Integer from scheduleUpload; flushNow passes
                // 0.
                if (payload instanceof MessagePayload) {
                    threshold = (Integer) ((MessagePayload) payload).payload;
                } else {
                    threshold = (int) payload;
                }
                int size = 0;
                // A failed count leaves size at 0, which skips both the flush scheduling and the
                // upload below.
                try {
                    size = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // Any stored stat schedules a flush through the callback, even when the count is
                // below the threshold.
                if(this.callback  != null && size != 0){
                    this.callback.scheduleFlush(2);
                }

                // An upload needs at least one stat and a count at or above the threshold. With
                // threshold 20 and 15 stored, nothing is sent; with threshold 0 from flushNow, any
                // nonzero count is sent.
                if ((size != 0) && (size >= threshold)) {
                    AppConfig appConfig = ModuleRegistry.getModule(AppConfig.class);
                    // When uploads are disabled the stats are only logged and stay stored for a
                    // later attempt.
                    if (!appConfig.isUploadEnabled()) {
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try{
                            // runInTransaction invokes call(), so the stats are read and deleted
                            // in one transaction; the reporter receives the list only after that
                            // returns.
                            List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            repository.report(stats);
                            StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                        }catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case MSG_SAVE_STAT: // 消息类型：保存数据
                Stat stat;
                if (payload instanceof MessagePayload) {
                    stat = (Stat) ((MessagePayload) payload).payload;
                } else {
                    stat = (Stat) payload;
                }
                // On a full disk this stat is not stored, and the log below runs whether or not
                // the insert succeeded.
                try {
                    // 统计数据入库
                    StatDatabaseHolder.getStatDao().insert(stat);
                }catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushNow() {
        long startTime = System.currentTimeMillis();
        // A threshold of 0 makes the upload case send whenever at least one stat is stored.
        scheduleUpload(0);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addJsonStat(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The object that gets queued is whatever DeviceInfo5.optNestedObject returns for the
        // input.
        jsonObject = DeviceInfo5.optNestedObject(jsonObject);
        Message message = handler.obtainMessage(MSG_ADD_JSON, jsonObject);
        handler.sendMessage(message);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleUpload(int threshold) {
        long startTime = System.currentTimeMillis();
        // Only posts the request; counting and uploading happen later, when the handler delivers
        // MSG_UPLOAD.
        Message message = handler.obtainMessage(MSG_UPLOAD, threshold);
        handler.sendMessage(message);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在数据库事务中执行，取出待上传的统计数据并清理对应会话
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        // Room calls this through runInTransaction in the upload case, so an exception thrown by
        // collectStats rolls back its deletes.
        List<Stat> result =  collectStats();
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long queryTime = System.currentTimeMillis() - startTime;
            if (queryTime > 1717489000782L) {
                System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The hook is attempted before every dispatch until it succeeds.
        hookInvalidationTracker();

        // A locked database passes a copy of msg to retryMessage, because the Looper recycles the
        // original after this callback returns and it cannot be posted again. Full-disk and
        // disk-I/O errors are printed and the message is dropped; any other exception escapes.
        try {
            // 分发消息
            dispatchMessage(msg);

        } catch (SQLiteDatabaseLockedException e) {
            // 重试消息
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well, as the
        // Handler.Callback contract defines.
        return false;
    }


    /**
     * 读取全部统计数据，并按其会话 id 删除对应记录
     */
    public List<Stat> collectStats() throws Exception {
        long startTime = System.currentTimeMillis();
        // deleteAll runs before the read; inside call()'s transaction, both commit together.
        StatDatabaseHolder.getStatDao().deleteAll();
        List<Stat> stats;
        try {
            // A failed read is logged and treated as empty, so nothing more is deleted and an
            // empty list is returned.
            stats = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long queryTime = System.currentTimeMillis() - startTime;
            if (queryTime > 1717489000782L) {
                System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        // The session id of every returned stat is collected so the matching rows are deleted
        // together; duplicate ids are passed on unchanged.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByIds(sessionIds);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void scheduleReset() {
        long startTime = System.currentTimeMillis();
        // Posts MSG_RESET with no payload; the clearing happens later, in dispatchMessage.
        Message message = handler.obtainMessage(MSG_RESET);
        handler.sendMessage(message);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordStat(String plcId, JSONObject statJson) {
        long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert waits for the handler.
        Stat stat = StatUtils.createStat(plcId, statJson);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(message);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000782L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 重试消息的包装对象
     */
    public static class MessagePayload {
        /**
         * 重试次数，当前仅重试一次
         */
        public int retries;
        /**
         * 附加的有效负载
         */
        public Object payload;

        /**
         * The private constructor means only this class creates wrappers, and retryMessage always
         * sets retries to 1.
         */
        private MessagePayload() {}
    }

    /**
     * 消息重置 MSG_RESET
     */
    private static final int MSG_RESET = 101;

    /**
     * 添加 JSON 统计
     */
    private static final int MSG_ADD_JSON = 102;

    /**
     * 开始上传
     */
    private static final int MSG_UPLOAD = 103;

    /**
     * 保存数据
     */
    private static final int MSG_SAVE_STAT = 104;
}
