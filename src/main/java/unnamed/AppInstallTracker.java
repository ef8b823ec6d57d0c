/*
 * Tracks packages whose installation is awaited after an ad click, keeping one record per package
 * in a concurrent map that is mirrored as JSON into MMKV. register builds a record from a
 * TimedToken and, unless the package is already installed, stores it and schedules an immediate
 * pass; checkPending schedules a pass when saved entries exist. Each pass runs processPending on a
 * dedicated HandlerThread: expired entries are dropped, installed ones are reported through
 * EventReporter2 and dropped, then the map is saved on TaskRunner and, if entries remain, another
 * pass is posted a minute later. Both public entry points return early when the settings report
 * the feature disabled.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 此类主要用于管理应用安装的倒计时及相关操作。
 * 它维护了待处理的应用安装列表，并定期检查这些应用是否已安装。
 * 如果应用已安装，则触发详细上报并移除；如果倒计时结束仍未安装，也会移除。
 */
public class AppInstallTracker {
    /**
     * MMKV instance from MmkvHelper; the constructor reads saved entries from it and savePending
     * overwrites them.
     */
    private final MMKV mmkvStorage;
    /**
     * Keyed by package name. It is touched from the caller's thread in registerApp, from the
     * worker thread in processPending and from TaskRunner in savePending, hence the concurrent
     * map.
     */
    private final Map<String, AdClickRecord> pendingApps = new ConcurrentHashMap<>();
    /**
     * Null until the first scheduleImmediate creates and starts it; later passes reuse the same
     * thread and handler.
     */
    private DelayedTaskThread workerThread;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so that the only instance comes from SingletonHolder; entries saved by an earlier
     * process are restored here, but no pass is scheduled until register or checkPending runs.
     */
    private AppInstallTracker() {
        mmkvStorage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 初始化时加载持久化数据
        String json = mmkvStorage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored string means nothing was saved, so parsing is skipped and the
        // map stays empty.
        if (!TextUtils.isEmpty(json)) {
            Map<String, AdClickRecord> storedMap = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            // Gson can yield null for a stored JSON null, so putAll only runs on a real map.
            if (storedMap != null) pendingApps.putAll(storedMap);
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, and JVM class
     * initialisation runs the constructor exactly once even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final AppInstallTracker INSTANCE = new AppInstallTracker();

        private SingletonHolder() {
        }

        public static AppInstallTracker get() {
            {
                {
                    {
                        {
                            // Measures wall time around the body and prints it only when it
                            // exceeds limit; the same wrapper surrounds most methods below and
                            // changes neither return values nor thrown exceptions.
                            long t0 = System.currentTimeMillis();
                            try {
                                return INSTANCE;
                            } finally {
                                long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000047L;
                                if (dt > limit)
                                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to SingletonHolder.get, which triggers the one-time construction on first use.
     */
    public static AppInstallTracker getInstance() {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            return SingletonHolder.get();
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    public void register(TimedToken timedToken) {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            // The enabled check comes before the null check, so a disabled feature
                            // logs even for a null token.
                            if (!AppBootstrap.getSettings().isEnabled()) {
                                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }

                            // 判空
                            if (timedToken == null) return;
                            // 注册并调度
                            registerApp(timedToken);
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes tracking after restart: restored entries sit idle until this posts an immediate
     * pass; it does nothing when disabled or when the map is empty.
     */
    public void checkPending() {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            if (!AppBootstrap.getSettings().isEnabled()) {
                                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }

                            if (pendingApps.isEmpty()) {
                                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }

                            scheduleImmediate();
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only on the worker thread as the DelayedTaskThread task, so passes never overlap each
     * other.
     */
    private void processPending() {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            if (pendingApps.isEmpty()) {
                                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }

                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (AppBootstrap.isConfigReady()) LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);

                            // Keys are collected and removed after the loop so the key set is not
                            // changed while being iterated.
                            List<String> removeList = new ArrayList<>();

                            for (String key : pendingApps.keySet()) {
                                // 倒计时结束：移除
                                if (pendingApps.get(key).isExpired()) {
                                    LogUtils.logInfoNoFile(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    removeList.add(key);
                                }
                                // 检测是否已安装：上报并移除
                                else
                                    if (AppUtils.isAppInstalled(key)) {
                                        LogUtils.logInfoNoFile(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                        // appName holds the JSON of the token's authToken written
                                        // by registerApp, and is parsed back into a MediaItem
                                        // here.
                                        String value = pendingApps.get(key).getAppName();
                                        // A null appName still leads to removal, just without a
                                        // report.
                                        if (value != null) {
                                            MediaItem mediaItem = GsonUtils.fromJson(value, MediaItem.class);
                                            // The parsed item is marked visible before
                                            // EventReporter2.reportDetailed receives it.
                                            mediaItem.setVisible2(true);
                                            //上报广告
                                            EventReporter2.reportDetailed(mediaItem);
                                        }
                                        removeList.add(key);
                                    } else
                                        LogUtils.logInfoNoFile(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            for (String pkg : removeList) pendingApps.remove(pkg);

                            // Saves after every pass, even if nothing was removed, so the stored
                            // JSON follows the map's current contents.
                            saveAsync(); // 持久化一致性处理

                            if (!pendingApps.isEmpty()) {
                                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Repost after 60 * 1000 = 60000 ms; because repostTask clears
                                // queued work first, at most one pass is pending at a time. With
                                // an empty map nothing is posted and tracking stops until the next
                                // register or checkPending.
                                DelayedTaskThread.postTaskDelayed(workerThread, 60 * 1000L);
                            } else LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }


    //保存 pendingApps 到持久化存储（MMKV）
    private void savePending() {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            // The whole map replaces the previous value under storeKey; this runs
                            // on TaskRunner, so it serialises whatever the map holds at that
                            // moment.
                            mmkvStorage.encode(storeKey, GsonUtils.toJson(pendingApps));
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    /**
     * HandlerThread bound to one fixed Runnable; startHandlerThread must run once before
     * postTaskDelayed, because repostTask uses the handler that startThreadAndHandler creates.
     */
    public static class DelayedTaskThread extends HandlerThread {

        /**
         * Created once on the worker's looper, so every posted task runs on this thread.
         */
        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * 清除已排队的任务后延迟重新投递，必须在 startThreadAndHandler 之后调用
         */
        public static void postTaskDelayed(DelayedTaskThread thread, long delayMs) {
            {
                {
                    {
                        {
                            long t0 = System.currentTimeMillis();
                            try {
                                thread.repostTask(delayMs);
                            } finally {
                                long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000047L;
                                if (dt > limit)
                                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
        }

        /**
         * 启动线程并初始化 Handler，必须在 repostTask 之前执行
         */
        private void startThreadAndHandler() {
            {
                {
                    {
                        {
                            long t0 = System.currentTimeMillis();
                            try {
                                start();
                                // getLooper blocks until the started thread has prepared its
                                // looper, so the handler is always bound to this thread and never
                                // to the caller's.
                                if (handler == null) handler = new Handler(getLooper());
                            } finally {
                                long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000047L;
                                if (dt > limit)
                                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
        }

        public static void startHandlerThread(DelayedTaskThread thread) {
            {
                {
                    {
                        {
                            long t0 = System.currentTimeMillis();
                            try {
                                thread.startThreadAndHandler();
                            } finally {
                                long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000047L;
                                if (dt > limit)
                                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
        }

        private void repostTask(long delayMs) {
            {
                {
                    {
                        {
                            long t0 = System.currentTimeMillis();
                            try {
                                // Clearing every queued callback before posting makes a new
                                // request replace the old one: a register during the 60-second
                                // wait turns the delayed pass into one with delay 0.
                                handler.removeCallbacksAndMessages(null);
                                handler.postDelayed(task, delayMs);
                            } finally {
                                long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000047L;
                                if (dt > limit)
                                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the worker on first use, then asks for a pass right away when there is anything to
     * check.
     */
    private void scheduleImmediate() {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            if (workerThread == null) {
                                // The worker's only task is processPending, which reschedules
                                // itself through the same thread.
                                Runnable task = () -> processPending();
                                workerThread = new DelayedTaskThread(task);
                                DelayedTaskThread.startHandlerThread(workerThread);
                            }
                            if (!pendingApps.isEmpty()) {
                                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DelayedTaskThread.postTaskDelayed(workerThread, 0);
                            }
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the MMKV write off the worker thread onto TaskRunner.
     */
    private void saveAsync() {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            TaskRunner.getInstance().execute(this::savePending);
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    private void registerApp(TimedToken timedToken) {
        {
            {
                {
                    {
                        long t0 = System.currentTimeMillis();
                        try {
                            AdClickRecord record = new AdClickRecord();

                            // The token string doubles as the package name and map key.
                            String packageName = timedToken.getToken();

                            // A package that is already installed is neither tracked nor reported.
                            if (AppUtils.isAppInstalled(packageName)) {
                                LogUtils.logInfoNoFile(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }

                            //设置追踪的包名
                            record.setAdAppPackageName(packageName);

                            //设置点击时间
                            record.setClickTime(timedToken.getCreationTime());

                            //设置上报的appName
                            record.setAppName(GsonUtils.toJson(timedToken.authToken));

                            // 放入追踪列表
                            pendingApps.put(packageName, record);

                            // 启动定时任务
                            scheduleImmediate();
                        } finally {
                            long t1 = System.currentTimeMillis(), dt = t1 - t0, limit = 1717489000048L;
                            if (dt > limit)
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }
}
