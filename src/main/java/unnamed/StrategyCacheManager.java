/*
 * Loads a preset list of ad-position strategies, logs how loading went, and mirrors the result to
 * a JSON file. loadStrategies gets raw bytes from readBytes, which tries an app asset and then a
 * file in the external cache directory. parseStrategies decodes those bytes as protobuf, and
 * loadStrategies fills an AdPositionGroup with the result and reports the status. When config is
 * ready, a task running cacheStrategyHolder is passed to ThreadUtils2. That task calls
 * cacheStrategies, which writes the items through CacheFile, or deletes the cache file when there
 * are none.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StrategyCacheManager {

    private static final boolean DEBUG = false;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * loadStrategies appends this to the app key to name the preset file that readBytes looks up.
     */
    public static final String presetFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A non-empty list is written as JSON to the cache file, and the callback logs whether the
     * file exists afterwards. A null or empty list deletes the cache file instead, so an old copy
     * does not survive a load that produced nothing.
     */
    @WorkerThread
    private void cacheStrategies(List<AdPositionGroup.AdPositionItem> itemList){
        long start=System.currentTimeMillis();
        if(null!=itemList&&itemList.size()>0){
            // writeCacheFile calls the callback directly after writing, so this log describes the
            // file just written.
            CacheFile.saveToCache(itemList, (FileCallback<File>) data -> {
                long start1=System.currentTimeMillis();
                if (!data.exists()) {
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getAbsoluteFile());
                }
                long end1=System.currentTimeMillis();
                long cost1=end1-start1;
                // Each timed block in this class uses the same pattern: it measures elapsed
                // milliseconds with System.currentTimeMillis and prints to stdout only when they
                // exceed this fixed threshold.
                if (cost1>1717488999895L){
                    System.out.println(cost1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            CacheFile.clearCache();
        }
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug-logs one item through its string form and then times the call.
     */
    private static void logStrategy(AdPositionGroup.AdPositionItem strategy) {
        long start=System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy);
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, not an empty list, in two cases: when parsing throws (the exception is printed
     * and swallowed) and when the message holds zero entries. loadStrategies relies on that null
     * to pick the status it reports.
     */
    private List<AdPositionGroup.AdPositionItem> parseStrategies(byte[] data){
        long start=System.currentTimeMillis();
        List<AdPositionGroup.AdPositionItem> adPositionItems = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Each protobuf entry becomes one AdPositionItem, in the same order. It takes its config
        // from AdConfigConverter, its sourceNames from the position id list, and its position
        // type.
        for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
            AdPositionGroup.AdPositionItem adPositionItem = new AdPositionGroup.AdPositionItem();
            AdPresetStrategyProto.PersetStrategy data1 = presetStrategyData.getData(i);
            adPositionItem.config = AdConfigConverter.toPositionConfigBean(data1.getAdConfig());
            adPositionItem.sourceNames = data1.getAdPositionIdListList();
            adPositionItem.adPositionType = data1.getAdPositionType();

            // The converted config may be null, so the type name is attached only when a config
            // exists; the item is added either way.
            if (adPositionItem.config != null) {
                adPositionItem.config.setAdPositionTypeName(data1.getAdPositionTypeName());
            }

            adPositionItems.add(adPositionItem);
        }
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionItems;
    }

    /**
     * Returns null when neither source can be opened; otherwise it copies the whole stream into
     * memory through ConvertUtils.
     */
    private byte[] readBytes(String presetFileName) {
        long start=System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            AssetManager assets = Utils.getApp().getAssets();
            inputStream = assets.open(presetFileName);
        } catch (IOException ignore) {
        }

        // Fall back to the external cache directory when the asset is missing
        if (AppBootstrap.isConfigReady() && inputStream == null) {
            // This runs only when config is ready and the asset did not open. The path joins the
            // external cache directory, a decoded string and the same file name.
            try {
                String filePath = AppBootstrap.getApplication().getExternalCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + presetFileName;
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] buffer = null;
        if (inputStream != null){
            buffer= ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Only the positions list is passed on, so a null list from a failed or empty parse leads to
     * the cache file being cleared.
     */
    private void cacheStrategyHolder(AdPositionGroup cacheHolder) {
        long start=System.currentTimeMillis();
        cacheStrategies(cacheHolder.positions);
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * apiEnable takes precedence over allOpen: when it is true, the message is logged at info
     * level and there is no description. Otherwise allOpen picks one of two result and description
     * pairs. The result is logged as a warning, and the description goes to an error log only once
     * config is ready.
     */
    public static void reportStatus(boolean allOpen, boolean apiEnable) {
        long start=System.currentTimeMillis();
        String stateResult;
        String stateDesc = null;
        boolean stateEnd = false;
        if (apiEnable) {
            stateResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            stateEnd = true;
        } else {
            if (allOpen) {
                stateResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                stateDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                stateResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                stateDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }


        String con = StringDecoder.decode(new byte[]{}, new byte[]{}) + stateResult;

        if (stateEnd) {
            LogUtils.logInfoNoFile(logTag, con);
        } else {
            LogUtils.logWarn(logTag, con);
        }

        if (AppBootstrap.isConfigReady() && !TextUtils.isEmpty(stateDesc)) {
            LogUtils.logErrorNoFile(null, stateDesc);
        }
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outcomes map as follows. No bytes gives reportStatus(false, false), with enabled and
     * strictOrder false. Bytes that fail to parse or hold no entries give (true, false), with only
     * enabled true. A parsed list gives (true, true), with both true. The method never returns
     * null.
     */
    @NonNull
    public AdPositionGroup loadStrategies(Context context) {
        long start=System.currentTimeMillis();
        AdPositionGroup cacheHolder = new AdPositionGroup();

        byte[] buffer = readBytes(AppBootstrap.getAppKey() + presetFileSuffix);
        boolean isAdApi = buffer != null && buffer.length > 0;
        List<AdPositionGroup.AdPositionItem> itemList = isAdApi ? parseStrategies(buffer) : null;
        cacheHolder.positions = itemList;
        cacheHolder.enabled = isAdApi;
        cacheHolder.strictOrder = itemList != null;
        if (itemList == null) {
            if (!isAdApi) {
                reportStatus(false, false);
            } else {
                reportStatus(true, false);
            }
        } else {
            reportStatus(true, true);
        }

        if (AppBootstrap.isConfigReady()) {
            // Caching happens only when config is ready, and the lambda holds the same cacheHolder
            // that is returned to the caller.
            ThreadUtils2.removeFromScheduler(() -> cacheStrategyHolder(cacheHolder));
        }
        long end=System.currentTimeMillis();
        long cost=end-start;
        if (cost>1717488999895L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheHolder;
    }

    /**
     * Static helpers for one file in the external cache directory: saveToCache writes it and
     * clearCache deletes it.
     */
    public static final class CacheFile {

        private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Evaluated once, when CacheFile is first initialised, so the app key in effect at that
         * moment fixes the file name for the life of the class.
         */
        public static final String cacheFileName = AppBootstrap.getAppKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        private CacheFile() {
        }

        public static void clearCache() {
            long start=System.currentTimeMillis();
            deleteCacheFile();
            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long start=System.currentTimeMillis();
            // Returns the platform's external cache directory itself, with no subdirectory added.
            File dataDirectory = AppBootstrap.getApplication().getExternalCacheDir();

            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dataDirectory;

        }

        /**
         * The raw List and FileCallback are forwarded unchecked to writeCacheFile, whose signature
         * expects AdPositionItem elements and a File callback.
         */
        public static void saveToCache(List data, FileCallback callback) {
            long start=System.currentTimeMillis();
            writeCacheFile(data,callback);
            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static void writeCacheFile(List<AdPositionGroup.AdPositionItem> data, FileCallback<File> callback) {
            long start=System.currentTimeMillis();
            File cacheDir = getCacheDir();
            // Creates the directory tree when it is missing, before the file is resolved and
            // written.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = resolveCacheFile(cacheDir, cacheFileName);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(data));
            callback.onResult(file);
            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static void deleteCacheFile() {
            long start=System.currentTimeMillis();
            File file = resolveCacheFile(getCacheDir(), cacheFileName);
            // Deletes only a file that exists and is writable; if the file is absent, nothing
            // happens.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only builds the File path; it does not touch the disk.
         */
        private static File resolveCacheFile(File cacheDir, String fileName) {
            long start=System.currentTimeMillis();
            File file = new File(cacheDir, fileName);

            long end=System.currentTimeMillis();
            long cost=end-start;
            if (cost>1717488999895L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
    }

}
