/*
 * Keeps ad strategy data for Catalog.Group2 groups. It reads protobuf strategy files from a
 * directory under the app's files dir, and fills each group's bundles from the catalog returned by
 * AdLocalCache.getShowCountCache. resolveStrategies and parseStrategiesFromJson both pass their
 * full list to the caller first, then call fetchMissingItems for groups that have no bundles.
 * fetchMissingItems asks the registered AdStrategyLoader for config, and each success runs
 * applyStrategy, which loads the file through loadStrategy and getStrategyFile. setCallback must
 * run before any path that reaches requestConfig or saveConfig, because the callback field is used
 * there without a null check. Each method times itself and prints the elapsed time when it passes
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 策略管理器，负责缓存策略到本地、从本地读取策略数据，并应用策略
 */
public class AdStrategyManager {
    /**
     * Name of the subdirectory that getStrategyFile creates under the files dir; every strategy
     * file is resolved inside it.
     */
    private static final String strategyDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null, and passed as is to FileUtils2.getFilesDirFor to pick the base files directory.
     */
    private static final String subDirName = null;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdStrategyManager instance;
    /**
     * Application context supplied by getInstance; used only to locate the files directory.
     */
    private final Context context;
    /**
     * Loader set through setCallback; fetchMissingItems calls its requestConfig and applyStrategy
     * calls its saveConfig.
     */
    private AdStrategyLoader callback;

    /**
     * Only getInstance constructs this class.
     */
    private AdStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * 为本地没有缓存子项的策略组请求配置
     *
     * @param groups        缺失的组会追加到此列表
     * @param missingGroups 没有缓存子项的组
     */
    private void fetchMissingItems(final List<Catalog.Group2> groups, final List<Catalog.Group2> missingGroups) {
        long callStart = System.currentTimeMillis();
        // With nothing missing, the method returns before any latch or waiting task is created.
        if (missingGroups.size() == 0) {
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1717488999880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //每个组结束（已有子项、成功或失败）时计数一次
        final CountDownLatch latch = new CountDownLatch(missingGroups.size());
        // Taken before any request is issued, so the waiting task logs the total time for all
        // requests rather than only its own wait.
        final long start = System.currentTimeMillis();

        for (final Catalog.Group2 g : missingGroups) {
            final String name = g.getName();
            final String title = g.getTitle();
            // Both callers already put every missing group into groups, so for them this add never
            // runs; it only appends a group that groups does not yet hold.
            if (!groups.contains(g)) groups.add(g);
            // A group that already has bundles counts down without a request so the latch can
            // still reach zero. For example, with three missing groups where one has bundles, the
            // latch starts at 3, drops to 2 here, and the two request callbacks bring it to 0.
            if (g.getBundles() != null && g.getBundles().size() > 0) {
                latch.countDown();
                continue;
            }

            // The title and name captured here are passed unchanged to applyStrategy on success.
            callback.requestConfig(title, name, new AdCallback6() {
                // The body is not used; counting down before applyStrategy means a slow or
                // throwing apply does not hold up the waiting task.
                public void handleSuccess(String body) {
                    long callbackStart = System.currentTimeMillis();
                    latch.countDown();
                    AdStrategyManager.this.applyStrategy(title, name);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717488999880L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String msg) {
                    long callbackStart = System.currentTimeMillis();
                    latch.countDown();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717488999880L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object body) {
                    long callbackStart = System.currentTimeMillis();
                    handleSuccess((String) body);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717488999880L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // 在后台等待所有请求结束（最多 30 秒）并记录结果
        ThreadUtils2.removeFromScheduler(() -> {
            long waitStart = System.currentTimeMillis();
            try {
                // The await returns true once every group has counted down and false on timeout.
                // The log line then reports the remaining count and the milliseconds since start.
                // An interrupt skips the log entirely.
                boolean success = latch.await(30L, TimeUnit.SECONDS);
                String reason = success
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            } catch (InterruptedException e) {
                //Ignored
            }
            long waitElapsed = System.currentTimeMillis() - waitStart;
            if (waitElapsed > 1717488999880L) {
                System.out.println(waitElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从文件读取策略
     *
     * @param file 策略文件
     * @return 策略
     * @throws Exception 异常
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result1;
        // Parses the whole stream as one AdAutoStrategy message. Try-with-resources closes the
        // stream even when parseFrom throws, and open or parse errors reach the caller.
        try (FileInputStream input = new FileInputStream(file)) {
            result1 = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result1;
    }

    /**
     * 缓存本地策略
     *
     * @param s 需要缓存的策略组
     */
    public void cacheStrategy(Catalog.Group2 s) {
        long start = System.currentTimeMillis();
        // Delegates entirely to AdLocalCache.recordShowCount; no other method here calls this.
        AdLocalCache.recordShowCount(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 应用策略
     *
     * @param title 策略文件名
     * @param hash  设置到策略组上的名称
     */
    public void applyStrategy(String title, String hash) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        // Any exception from loading is printed and leaves strategy null, so it takes the same
        // fallback as a missing file.
        try {
            strategy = loadStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A file that parses but holds no tables also falls through to saveConfig.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Group2 group2 = AdStrategyParser.buildStrategy(strategy);
            // The built group takes its name from hash, the name passed to requestConfig, not from
            // the file.
            group2.setName(hash);
            AdLocalCache.increaseShowCount(group2);
        } else {
            //本地没有可用策略，交给回调处理
            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            // The loader receives the same title and hash that failed to load locally.
            this.callback.saveConfig(title, hash);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用本地缓存为策略组填充子项，缺失子项的组再去请求
     *
     * @param groups   策略组
     * @param callback 接收填充后的列表
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<Catalog.Group2> groups, final FileCallback<List<Catalog.Group2>> callback) {
        long start = System.currentTimeMillis();
        // Null or empty input gives the callback a new empty list, while parseStrategiesFromJson
        // passes null in the same case. For non-empty input the callback is used later without a
        // null check.
        if (groups == null || groups.size() == 0) {
            if (callback != null) callback.onResult(new ArrayList<Catalog.Group2>());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ArrayList<Catalog.Group2> result = new ArrayList<>();
        List<Catalog.Group2> notCachedList = new ArrayList<>();
        //取出本地缓存，用于填充子项
        Catalog oldAutoConfig = AdLocalCache.getShowCountCache();

        int i = 0;
        while (i < groups.size()) {
            Catalog.Group2 group = groups.get(i);
            ArrayList<Catalog.Bundle2> items = findStrategyItems(oldAutoConfig, group.getTitle());
            // Found bundles are set on the caller's own group object, not on a copy.
            if (items != null && items.size() > 0) {
                group.setBundles(items);
                result.add(group);
                i++;
                continue;
            }
            // A title not present in the cache (null) and one cached with no bundles (empty) both
            // end up requested; only the debug log differs.
            if (items == null) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notCachedList.add(group);
            // Missing groups still go into result without bundles, so result keeps the input's
            // order and size.
            result.add(group);
            i++;
        }

        // The caller gets the list before any request starts. Strategies fetched later go to
        // AdLocalCache through applyStrategy, not into this list.
        callback.onResult(result);
        if (notCachedList.size() > 0) {
            //请求尚未缓存的策略
            fetchMissingItems(result, notCachedList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地读取指定名称的策略
     *
     * @param bookRackName 策略文件名
     * @return AdAutoStrategy 策略，文件不存在或不可读时为 null
     * @throws Exception 异常
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String bookRackName) throws Exception {
        long start = System.currentTimeMillis();
        File strategyFile = getStrategyFile(bookRackName);

        // A file that is absent or unreadable gives null without touching the parser. Only parse
        // or open errors in readStrategyFile throw.
        if (!strategyFile.exists() || !strategyFile.canRead()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy result2 = readStrategyFile(strategyFile);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean deleteFile(File targetFile) {
        long start = System.currentTimeMillis();
        // Null or absent targets return false. The result of delete is returned as is, and an
        // exception thrown by delete is logged and also yields false.
        if (targetFile != null && targetFile.exists()) {
            try {
                boolean delete = targetFile.delete();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717488999880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return delete;
            } catch (Exception e) {
                LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetFile.getAbsoluteFile());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public File getStrategyFile(String strategyName) {
        long start = System.currentTimeMillis();
        // The directory is created as a side effect and the mkdirs result is ignored. The returned
        // File is only a path and may not exist yet.
        File filesDir = FileUtils2.getFilesDirFor(context, subDirName);
        File strategyDir = new File(filesDir, strategyDirName);
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        // strategyName is used directly as the child path, so it is the title passed from
        // applyStrategy.
        File result4 = new File(strategyDir, strategyName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result4;
    }

    public File findExistingFile(String strategyName) {
        long start = System.currentTimeMillis();
        File targetFile = getStrategyFile(strategyName);
        // Uses the same existence and readability test as loadStrategy, but returns the File
        // itself instead of parsing it.
        if (targetFile.exists() && targetFile.canRead()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetFile;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setCallback(AdStrategyLoader callback) {
        long start = System.currentTimeMillis();
        // Replaces any earlier loader; later requests and fallbacks use whichever loader was set
        // last.
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 解析策略组，用本地缓存填充子项，缺失子项的组再去请求
     *
     * @param jsonArray 策略组的 JSON 数组
     * @param callback  接收填充后的列表
     */
    @WorkerThread
    public void parseStrategiesFromJson(JSONArray jsonArray, final FileCallback<List<Catalog.Group2>> callback) {
        long start = System.currentTimeMillis();
        // Null or empty input gives the callback null, not an empty list.
        if (jsonArray == null || jsonArray.length() == 0) {
            if (callback != null) callback.onResult(null);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Catalog.Group2> notCachedList = new ArrayList<>();
        List<Catalog.Group2> result = new ArrayList<>();
        //取出本地缓存，用于填充子项
        Catalog oldAutoConfig = AdLocalCache.getShowCountCache();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is rendered back to text and parsed by fastjson into a Group2.
            // optJSONObject returns null for a non-object element, which makes toString throw.
            final Catalog.Group2 group = JSON.parseObject(jsonArray.optJSONObject(i).toString(), Catalog.Group2.class);
            // From here on, matching and splitting follow the same rules as resolveStrategies:
            // found bundles are set on the group, and groups without them are both returned and
            // requested.
            ArrayList<Catalog.Bundle2> items = findStrategyItems(oldAutoConfig, group.getTitle());
            if (items != null && items.size() > 0) {
                group.setBundles(items);
                result.add(group);
            } else {
                if (items == null) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                notCachedList.add(group); //没有缓存子项，则记录
                result.add(group);
            }
        }
        //先返回当前结果
        callback.onResult(result);
        if (notCachedList.size() > 0) {
            //请求尚未缓存的策略
            fetchMissingItems(result, notCachedList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdStrategyManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            // Uses the application context so the singleton never holds an activity.
            instance = new AdStrategyManager(AppBootstrap.getApplication());
        }

        AdStrategyManager result = instance;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 在缓存的配置中按名称查找策略组的子项
     *
     * @param autoConfig 缓存的配置
     * @param title      策略组名称
     * @return 子项列表，未找到时为 null
     */
    private ArrayList<Catalog.Bundle2> findStrategyItems(Catalog autoConfig, String title) {
        long start = System.currentTimeMillis();
        // No cached catalog means every group is treated as missing.
        if (autoConfig == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Catalog.Group2 oldGroup = null;
        // Main groups are searched before extraGroups, and the first title match wins. title must
        // be non-null, since equals is called on it.
        if (autoConfig.getGroups() != null && autoConfig.getGroups().size() > 0) {
            for (int i = 0; i < autoConfig.getGroups().size(); i++) {
                oldGroup = autoConfig.getGroups().get(i);
                if (title.equals(oldGroup.getTitle())) {
                    // Returns the cached group's bundle list, which may itself be null or empty;
                    // callers then treat the group as missing.
                    ArrayList<Catalog.Bundle2> result = oldGroup.getBundles();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717488999880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        if (autoConfig.getExtraGroups() != null && autoConfig.getExtraGroups().size() > 0) {
            for (int i = 0; i < autoConfig.getExtraGroups().size(); i++) {
                oldGroup = autoConfig.getExtraGroups().get(i);
                if (title.equals(oldGroup.getTitle())) {
                    ArrayList<Catalog.Bundle2> result = oldGroup.getBundles();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717488999880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No group with this title was found in either list.
        return null;
    }
}
