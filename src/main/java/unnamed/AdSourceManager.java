/*
 * Keeps one shared registry that maps ad source type keys to AdSource2 instances. The constructor
 * fills it from config values, and registerConfigSources adds more from AdSourceConfigManager's
 * config map. Each registration checks that its arguments are non-empty, creates the instance,
 * checks the minimum version, and then records the upper-cased key in loadedKeys. Callers look
 * sources up with findSource and initialize them either synchronously or with a callback, locking
 * on the type string. getInstance must run before requireInstance, and most methods print their
 * elapsed milliseconds only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器
 *
 * <p>提供广告源的注册、创建、获取、加载和配置管理。
 */
public class AdSourceManager {
    
    /**
     * Created lazily by getInstance under a class lock and never reset in this class, so every
     * later caller gets the same manager.
     */
    private static AdSourceManager instance;
    /**
     * Type keys that initPreloadSources looks up in sources; a key must match a sources key
     * exactly to be initialized.
     */
    private final String[] preloadIds = {};

    /**
     * Keyed by the type string given to addSource, or by getSourceType() for instances created
     * from a registered class. registerDefaultSources creates it, so it stays null only while
     * construction is in progress.
     */
    private Map<String, AdSource2> sources;
    /**
     * Holds upper-cased type keys. A key is added only after a real implementation passes
     * checkMinVersion, or after a registered class is instantiated. registerConfigSources checks
     * config keys against it without changing their case.
     */
    private Set<String> loadedKeys; // 真正意义上加载了的广告源
    /**
     * Becomes true only after every preload key has been processed without an exception; a thrown
     * error leaves it false, so a later call retries the whole loop.
     */
    private boolean preloaded = false; // 是否预加载
    /**
     * Supplies the argument strings in registerDefaultSources; a type is registered only when
     * every value passed for it is non-empty.
     */
    private AdConfig6 config;

    // 广告配置数据：映射广告平台与配置信息
    private static final Map<String, AdSourceInfo> configs = new HashMap<>();

    // 广告源实现类映射：映射广告平台与广告源实现类
    private static final Map<String, Class<? extends AdSource2>> sourceClasses = new HashMap<>();
    
    /**
     * 私有构造函数。
     *
     * @param config 广告配置
     */
    private AdSourceManager(AdConfig6 config) {
        this.config = config;
        // Must exist before registerDefaultSources runs, because enableSource adds successful keys
        // to this set.
        loadedKeys = new HashSet<>();
        registerDefaultSources();
    }
    
    /**
     * 注册默认广告源。
     */
    private void registerDefaultSources() {
        // Start time for the elapsed-time print at the end; the same timing pattern wraps most
        // methods below.
        long startTime = System.currentTimeMillis();

        // Creates the map on first use and otherwise empties it, so a repeated call starts from no
        // sources. loadedKeys is not cleared here, so keys recorded earlier remain.
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        // 注册内部广告源
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.ensureReady());
        // Each call passes a type key plus the config values that source needs. If any value is
        // null or empty, hasEmptyArg makes enableSource skip that type entirely, so nothing is put
        // into sources for it.
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDefaultValue());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTopActivity());
        // Two-value registrations need both values to be non-empty; for example, a non-empty
        // isLoginRequired with an empty isVipValid still skips this type.
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isLoginRequired(), config.isVipValid());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVideoMode());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSourceKey(), config.getExtraText());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLastUpdateTime());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppName());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppKey());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlacement(), config.refreshSession());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTagList());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getReportKey());
        // The argument here comes from StringDecoder rather than from config, so this registration
        // does not depend on a config getter.
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAutoPlayValue());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionText());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.applyPendingLog(), config.getAppId());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.hasToken());
        enableSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isConfigReady());

        // Preloading runs only after every default source has been registered, so findSource can
        // see them during preload.
        if (isEnvironmentReady()) {
            initPreloadSources();
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; otherwise
        // nothing is output.
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isEnvironmentReady() {
        long startTime = System.currentTimeMillis();

        boolean result;
        // With no settings the environment is not ready. With settings present, an enabled feature
        // also makes it not ready, so only settings plus a disabled feature returns true.
        if (AppBootstrap.getSettings() == null) {
            result = false;
        } else if (SessionManager2.getInstance().isFeatureEnabled()) {
            result = false;
        } else {
            result = true;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000142L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 预初始化广告源，只执行一次
     */
    public void initPreloadSources() {
        long startTime = System.currentTimeMillis();

        // The early return makes preloading happen at most once per manager after a successful
        // pass.
        if (preloaded) {
            long endTime0 = System.currentTimeMillis();
            long cost0 = endTime0 - startTime;
            if (cost0 > 1717489000141L){
                System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keys without a registered source make findSource return null and are skipped.
        for (String key : preloadIds) {
            AdSource2 source = findSource(key);
            // Readiness is checked before taking the lock so that ready sources cost no locking.
            // It is checked again inside the lock, because another thread may have finished init
            // while this one waited.
            if (source != null && !source.isReady()) {
                // The lock is the key String object itself, so it only excludes threads that
                // synchronize on that same object.
                synchronized (key) {
                    try {
                        // Sources that support asynchronous callbacks are not initialized here and
                        // are left for initSourceAsync.
                        if (!source.isReady() && !source.isSupportAsynCallback()) {
                            source.init(AppBootstrap.getApplication(), AppBootstrap.getSettings());
                        }
                    } catch (Throwable e) {
                        long endTime0 = System.currentTimeMillis();
                        long cost0 = endTime0 - startTime;
                        if (cost0 > 1717489000141L){
                            System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Rethrowing leaves preloaded false, and later keys in the loop are not
                        // attempted on this pass.
                        throw e;
                    }
                }
            }
        }
        // Set only after the whole loop completes.
        preloaded = true;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告源的配置信息
     *
     * @param type 广告源类型
     * @return 广告源配置信息，如果不存在则返回 null
     */
    public static @Nullable AdSourceInfo getConfig(String type) {

        long startTime = System.currentTimeMillis();

        // Looks up the static configs map; a type that was never registered yields null.
        AdSourceInfo sourceInfo = configs.get(type);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceInfo;
    }

    /**
     * 注册广告源配置信息
     *
     * @param config 配置信息
     */
    public static void registerConfig(AdSourceInfo config) {

        long startTime = System.currentTimeMillis();

        // A null config or one with an empty sourceName is ignored. Registering the same
        // sourceName again replaces the earlier entry.
        if (config != null) {
            if (!TextUtils.isEmpty(config.sourceName)) {
                configs.put(config.sourceName, config);
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查参数是否为空。
     *
     * @param args 参数列表
     * @return 是否有空参数
     */
    private boolean hasEmptyArg(String... args) {
        long startTime = System.currentTimeMillis();

        boolean result;
        // A null or zero-length argument list counts as having no empty argument, so a source that
        // needs no values is always allowed. For example, ("a", "") gives true, while () gives
        // false.
        if (args == null || args.length == 0) {
            result = false;
        } else {
            boolean hasEmpty = false;
            for (String arg : args) {
                if (TextUtils.isEmpty(arg)) {
                    hasEmpty = true;
                    break;
                }
            }
            result = hasEmpty;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    /**
     * 通过实例获取广告源管理器，如果实例不存在则创建新实例。
     *
     * @param config 广告配置
     * @return 广告源管理器实例
     */
    public static AdSourceManager getInstance(AdConfig6 config) {

        long startTime = System.currentTimeMillis();

        // Double-checked creation: only the first successful call uses its config argument, and
        // later calls ignore the config they pass.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                try {
                    if (instance == null) {
                        instance = new AdSourceManager(config);
                    }
                } catch (Throwable e) {
                    long endTime0 = System.currentTimeMillis();
                    long cost0 = endTime0 - startTime;
                    if (cost0 > 1717489000141L){
                        System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        AdSourceManager result = instance;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取已创建的广告源管理器，未创建时抛出异常
     *
     * @return 广告源管理器实例
     */
    public static AdSourceManager requireInstance() {

        long startTime = System.currentTimeMillis();

        AdSourceManager result = instance;

        // Fails with a RuntimeException if getInstance has not yet created the manager.
        if (result == null) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime0 = System.currentTimeMillis();
            long cost0 = endTime0 - startTime;
            if (cost0 > 1717489000141L){
                System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }




    /**
     * 将初始化结果转发给回调
     *
     * @param self 广告源管理器
     * @param callback 回调
     * @param success 是否成功
     * @param errorMsg 错误信息
     */
    public static void dispatchCallback(AdSourceManager self, AdSource2.InitCallback callback, boolean success, String errorMsg) {

        long startTime = System.currentTimeMillis();

        // Static bridge that lets the anonymous callback in initSourceAsync reach notifyCallback;
        // self must not be null.
        self.notifyCallback(callback, success, errorMsg);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000142L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    /**
     * 创建广告源，找不到实现时返回占位适配器
     *
     * @param type 广告源类型
     * @return 广告源实例
     */
    public AdSource2 createSource(String type) {

        long startTime = System.currentTimeMillis();

        // If the factory returns no implementation, an AdSourceAdapter placeholder is used
        // instead, so this method never returns null.
        AdSource2 tmp = BackupAdLoaderFactory.create(type);
        if (tmp != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        } else {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            tmp = new AdSourceAdapter(type);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tmp;
    }

    /**
     * 个性化开关
     */
    public void setPersonalEnable(boolean bidready) {

        long startTime = System.currentTimeMillis();

        // Logs a warning and returns instead of throwing when no source map exists yet.
        if (sources == null) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime0 = System.currentTimeMillis();
            long cost0 = endTime0 - startTime;
            if (cost0 > 1717489000142L){
                System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return;
        }

        // Forwards the flag to every registered entry, including placeholder adapters.
        for (AdSource2 adSource : sources.values()) {
            adSource.personalEnable(bidready);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000142L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 同步初始化指定广告源
     *
     * @param type 广告源类型
     */
    public void initSource(String type) {

        long startTime = System.currentTimeMillis();

        // An unregistered type does nothing here, with no error or log.
        AdSource2 adSource2 = findSource(type);
        if (adSource2 != null && !adSource2.isReady()) {
            // Same check, lock, and re-check as in initPreloadSources; an exception from init is
            // rethrown after the timing print.
            synchronized (type) {
                try {
                    if (!adSource2.isReady()) {
                        adSource2.init(AppBootstrap.getApplication(), AppBootstrap.getSettings());
                    }
                } catch (Throwable e) {
                    long endTime0 = System.currentTimeMillis();
                    long cost0 = endTime0 - startTime;
                    if (cost0 > 1717489000141L){
                        System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 异步初始化广告源
     *
     * @param type 广告源类型
     * @param callback 初始化结果回调
     */
    public void initSourceAsync(final String type, final AdSource2.InitCallback callback) {

        long startTime = System.currentTimeMillis();

        // An unregistered type still answers the callback, reporting failure with a decoded
        // message.
        AdSource2 adSource2 = findSource(type);
        if (adSource2 == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (!adSource2.isReady()) {
                synchronized (type) {
                    try {
                        if (!adSource2.isReady()) {
                            // The source reports through this inner callback, which may run later
                            // and outside the lock. It forwards the result unchanged through
                            // dispatchCallback.
                            adSource2.init(AppBootstrap.getApplication(), AppBootstrap.getSettings(), new AdSource2.InitCallback() {
                                @Override
                                public void onComplete(boolean bidready, String bidList) {

                                    long startTime = System.currentTimeMillis();

                                    dispatchCallback(AdSourceManager.this, callback, bidready, bidList);

                                    long endTime = System.currentTimeMillis();
                                    long cost = endTime - startTime;
                                    if (cost > 1717489000141L){
                                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }


                                }
                            });
                        } else {
                            // Another thread finished init while this one waited for the lock, so
                            // success is reported immediately with an empty message.
                            notifyCallback(callback, true, "");
                        }
                    } catch (Throwable e) {
                        long endTime0 = System.currentTimeMillis();
                        long cost0 = endTime0 - startTime;
                        if (cost0 > 1717489000141L){
                            System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            } else {
                // An already-ready source reports success at once without locking.
                notifyCallback(callback, true, "");
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * 获取完全注册成功的广告源键名称集合
     *
     * @return 广告源键名称集合
     */
    public Set<String> getLoadedKeys() {

        long startTime = System.currentTimeMillis();

        // A read-only view backed by loadedKeys, so keys added later are visible through it;
        // callers cannot modify it.
        Set<String> keys = Collections.unmodifiableSet(loadedKeys);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return keys;
    }

    /**
     * 获取所有广告源
     *
     * @return 广告源列表
     */
    public List<AdSource2> getAllSources() {

        long startTime = System.currentTimeMillis();

        // Returns a new list, so later registrations do not change a list that was already
        // returned.
        List<AdSource2> list = new ArrayList<>(sources.values());

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }




    /**
     * 加载广告源类。
     *
     * @param type 广告源类型
     * @param args 参数
     */
    private void loadSourceClass(String type, String... args) {

        long startTime = System.currentTimeMillis();

        // A type with no registered class throws IllegalArgumentException, after the timing print.
        Class<? extends AdSource2> clazz = sourceClasses.get(type);
        if (clazz == null) {

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717489000141L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With any empty argument, the class is not instantiated and only a warning is logged.
        if (!hasEmptyArg(args)) {
            AdSource2 tmp = null;
            try {
                // Needs an accessible no-argument constructor. Any failure is logged, and the
                // source is skipped instead of propagating the error.
                tmp = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logWarn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (tmp != null) {
                // The instance is keyed by its own getSourceType(), while loadedKeys receives the
                // upper-cased type argument, so the two keys can differ.
                sources.put(tmp.getSourceType(), tmp);
                loadedKeys.add(type.toUpperCase());
                LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getClass().getSimpleName());
            }
        } else {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 创建并登记广告源，返回是否为真正的实现而非占位适配器
     */
    private boolean addSource(String type) {
        long startTime = System.currentTimeMillis();
        // The entry is stored even when it is a placeholder adapter. findSource then returns a
        // non-null adapter for that type, while this method returns false.
        AdSource2 ab = createSource(type);
        sources.put(type, ab);
        boolean result = !(ab instanceof AdSourceAdapter);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 启用参数化广告源。
     *
     * @param type 广告源类型
     * @param args 初始化参数
     * @return 初始化是否成功
     */
    private boolean enableSource(String type, String... args) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Sequence: argument check, then addSource, then checkMinVersion, then loadedKeys. For
        // example, a type whose factory returns null gets an adapter in sources, returns false,
        // and is never added to loadedKeys.
        if (!hasEmptyArg(args)) {
            result = this.addSource(type);
            if (result) {
                // checkMinVersion either returns true or throws, so an outdated version propagates
                // out of here, and during construction out of the constructor.
                result = checkMinVersion(type);
                if (result) {
                    loadedKeys.add(type.toUpperCase());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通知回调初始化结果，回调为空时忽略
     */
    private void notifyCallback(AdSource2.InitCallback callback, boolean bidready, String bidList) {

        long startTime = System.currentTimeMillis();

        // A null callback is silently ignored, so callers may pass null when they do not need the
        // result.
        if (callback == null) {

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717489000141L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        callback.onComplete(bidready, bidList);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 初始化广告源实例。
     *
     * @param type 广告源类型
     * @param clazz 广告源类
     */
    private void instantiateSource(String type, Class<? extends AdSource2> clazz) {

        // Does the same as the instantiation part of loadSourceClass, but without the argument
        // check or logging. A failed newInstance only prints the stack trace.
        long startTime = System.currentTimeMillis();

        AdSource2 tmp = null;
        try {
            tmp = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tmp != null) {
            sources.put(tmp.getSourceType(), tmp);
            loadedKeys.add(type.toUpperCase());
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 获取指定类型的广告源
     *
     * @param type 广告源类型
     * @return 对应的广告源实例，未找到返回 null
     */
    public AdSource2 findSource(String type) {

        long startTime = System.currentTimeMillis();

        // Exact key match with no case change, unlike loadedKeys, which stores upper-cased keys.
        AdSource2 result = sources.get(type);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * 检查最小版本要求。
     *
     * @param source 广告源类型
     * @return 版本是否符合要求
     */
    private boolean checkMinVersion(String source) {

        long startTime = System.currentTimeMillis();

        // The version comparison happens only when config is ready; otherwise every source passes.
        if (AppBootstrap.isConfigReady()) {
            AdVersionRegistry.VersionInfo current = AdVersionRegistry.loadVersionInfo(source);
            AdVersionRegistry.VersionInfo target = AdVersionRegistry.getVersionInfo(source);
            // A missing current version passes. When current is present, target must be non-null;
            // for example, a current code of 3 against a target of 5 throws with the target's name
            // in the message.
            if (current != null && current.getTargetCode() < target.getTargetCode()) {
                RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getTargetName());

                long endTime0 = System.currentTimeMillis();
                long cost0 = endTime0 - startTime;
                if (cost0 > 1717489000142L){
                    System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw exception;
            }

        }

        // Reached whenever no exception was thrown, so the method never returns false.
        boolean result = true;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000142L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * 按广告源配置注册尚未加载的广告源
     */
    public void registerConfigSources() {


        long startTime = System.currentTimeMillis();

        // Walks every entry of AdSourceConfigManager's map; keys are compared against loadedKeys
        // as they are.
        Map<String, AdSourceIDConfig> maps = AdSourceConfigManager.getInstance().getConfigMap();
        for (String key: maps.keySet()) {
            AdSourceIDConfig cfg = maps.get(key);
            // Skips keys that are already loaded or that have a null config, and logs the skip
            // below.
            if (!loadedKeys.contains(key) && cfg != null) {
                List<String> args = new ArrayList<>();
                // Builds parameters from appId, appKey and appSecret in that order, dropping empty
                // ones. Because only non-empty values go in, hasEmptyArg never rejects these
                // params, and even zero params pass.
                if (!TextUtils.isEmpty(cfg.appId)) args.add(cfg.appId);
                if (!TextUtils.isEmpty(cfg.appKey)) args.add(cfg.appKey);
                if (!TextUtils.isEmpty(cfg.appSecret)) args.add(cfg.appSecret);
                String[] params = args.toArray(new String[0]);
                // The debug logs are written only when config is ready.
                if (AppBootstrap.isConfigReady()) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + cfg.toString());
                    // 只记录参数个数，避免密钥写入日志
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + params.length);
                }
                // The choice depends on the map key, but both branches register under
                // cfg.platform. A key that has a registered class goes through class
                // instantiation; any other key goes through the factory path.
                if (sourceClasses.containsKey(key)) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadSourceClass(cfg.platform, params);
                } else {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    enableSource(cfg.platform, params);
                }
            } else {
                // Logs that this key was skipped because it was already loaded or its config was
                // null.
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717489000141L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


}
