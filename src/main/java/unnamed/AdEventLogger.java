/*
 * Static logger for ad-loading diagnostics. Each public method first asks
 * AppBootstrap.isConfigReady() and, when that is false, returns without logging; otherwise it
 * builds a message from its arguments and decoded text pieces and writes it through LogUtils at
 * info or error level. Every method follows the same timing pattern: it records
 * System.currentTimeMillis() on entry and, before each return, prints the elapsed milliseconds to
 * standard output only when they exceed the fixed threshold. The static reportedSourceTypes set is
 * the only state shared between calls, and reportDetails also schedules two delayed checks on the
 * main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告 SDK 日志输出工具。
 *
 * 所有方法均在执行前先检查 AppBootstrap.isConfigReady()，
 * 未就绪时直接返回。
 */
public class AdEventLogger {

    // 已输出过版本信息的源类型集合，用于去重（同一类型只输出一次）
    public static HashSet<String> reportedSourceTypes;

    /**
     * 输出事件类型及对应客户端标识。
     *
     * @param type        事件类型
     * @param clientType  客户端标识字符串
     */
    public static void reportEvent(int type, String clientType) {
        // Start time for the elapsed-time check that runs before every return in this method,
        // including the early one.
        long start = System.currentTimeMillis();
        // This readiness gate opens every method: when config is not ready nothing reaches
        // LogUtils and only the timing check runs.
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            // 耗时异常时输出诊断日志（正常场景不会触发）
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stays empty for any type other than 183002 and 183004, so for those the log line simply
        // ends with clientType.
        String action = "";
        switch (type) {
            // The suffix is three decoded pieces, and the middle one depends on getMode(): mode 1
            // picks one text and every other mode, 0 included, picks the other.
            case 183002: // 根据当前模式附加说明
                action = StringDecoder.decode(new byte[]{}, new byte[]{}) + (AppBootstrap.getMode() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 183004:
                action = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The message is a decoded prefix, the type, a separator, clientType and then the action
        // suffix, so for type 183004 the line ends with clientType followed by the 183004 text.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientType + action);
        // This second measurement also covers the log call, and the same threshold decides whether
        // anything is printed.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出带结果码的事件，按 isError / isWarning 选择日志级别。
     *
     * @param result     结果码
     * @param clientType 客户端标识字符串
     */
    public static void reportCodedEvent(int result, String clientType, boolean isError, boolean isWarning) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a descriptive text; any other code, 0 or
        // negatives included, leaves it empty, so only the number appears.
        String resultText = "";
        if (5 == result) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == result) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == result) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == result) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == result) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == result) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // isError is tested first, so (true, true) logs at error level. Only (false, true) reaches
        // info, and (false, false) falls through to error as well.
        if (isError) {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + resultText + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isWarning) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + resultText + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The text is the same as in the error branch above; only the level differs between
            // the three branches.
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + resultText + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出广告数据的各字段。
     *
     * @param data     广告数据对象
     * @param clientId 客户端标识
     */
    public static void reportAdInfo(AdConfig8 data, String clientId) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing clientId skips only this line,
        // and data is still logged below.
        if (!TextUtils.isEmpty(clientId)) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId);
        }
        // The fields are joined by string concatenation, so a null reference field prints as the
        // text null instead of throwing.
        if (data != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.materialId + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.version + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.assetId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出初始化状态，isInit 为 true 时附加缓存中的配置值。
     *
     * @param isInit true=INFO级别输出，false=ERROR级别输出
     */
    public static void reportStatus(boolean isInit) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the info branch reads the cached config through AppBootstrap.getDataCache(); the
        // error branch logs a fixed message and leaves the cache untouched.
        if (isInit) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getDataCache().getCachedConfig());
        } else {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出标志状态。
     *
     * @param isFlagSet 为 false 且未退出登录时按 ERROR 级别输出
     */
    public static void reportFlag(boolean isFlagSet) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because || short-circuits, isLoggedOut() is only called when isFlagSet is false.
        if (isFlagSet || PrivacyPolicyManager.getInstance().isLoggedOut()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出自定义消息，根据 isInfo 决定使用 info 还是 error 日志。
     *
     * @param message 要输出的消息内容
     * @param isInfo  true=INFO级别输出，false=ERROR级别输出
     */
    public static void reportMessage(String message, boolean isInfo) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message sits between a decoded prefix and suffix at both levels; a null message is
        // concatenated as null.
        if (isInfo) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出广告加载器信息。
     *
     * @param stage  阶段标识
     * @param loader 广告加载器实例，可为 null
     */
    public static void reportLoaderInfo(String stage, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The stage is always logged; the loader summary is appended only when both the loader and
        // its getAdInfo() result are non-null.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + stage + StringDecoder.decode(new byte[]{}, new byte[]{});
        // getAdInfo() is called twice, so this null check covers the summary call only if both
        // calls return the same object.
        if (loader != null && loader.getAdInfo() != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getSummary();
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出阶段名及错误码/错误信息（可为空）。
     *
     * @param stage  阶段标识
     * @param error  错误信息，无错误时传 null
     */
    public static void reportAdDetail(String stage, ErrorInfo error) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 有错误时拼接 错误码错误信息，无错误时仅输出阶段名
        String errMsg = error != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                : "";
        // The level stays info even when an error is passed; the error code and message only
        // change the text, and with a null error just the stage appears.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + stage + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出一段文本。
     *
     * @param info 要输出的文本内容
     */
    public static void reportText(String info) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The text is the decoded prefix, info, then a decoded suffix; a null info prints as null.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出广告位信息，根据 advId 的内容选择附加的后缀。
     *
     * @param posId  广告位ID
     * @param advId  广告位标识
     */
    public static void reportPosition(String posId, String advId) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message is built in steps: the position id, then the strategy id if a local position
        // config exists, then advId and at most one category suffix.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // When AdLocalCache has no config for posId the strategy part is left out and the rest of
        // the message is unchanged.
        PositionConfigBean config = AdLocalCache.getPositionConfig(posId);
        if (config != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
        }
        // advId must be non-null, because contains() is called on it directly below, while a null
        // posId would only print as null.
        msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + advId;
        // The contains tests run in order and the first match wins, so an advId that matches
        // several markers gets only the earliest branch's suffix, and one that matches none gets
        // no suffix.
        if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The whole position message is one info line, whichever suffix branch was taken.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出广告源版本信息，同一源类型只输出一次。
     *
     * @param source 广告源对象，非 null 才输出
     */
    public static void reportSourceOnce(AdSource2 source) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created on the first call made while config is ready and is then reused by
        // later calls.
        if (reportedSourceTypes == null) {
            reportedSourceTypes = new HashSet<>();
        }
        // A null source skips both the dedup step and logging, and adds no entry to the set.
        if (source != null) {
            String sourceType = source.getRealSourceType();
            // A type already in the set returns early after only the timing check, so each source
            // type yields at most one log line while the set keeps its entry.
            if (reportedSourceTypes.contains(sourceType)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The type is recorded before the version lookup and the log call, so if either
            // throws, later calls for the same type still stay silent.
            reportedSourceTypes.add(sourceType);
            // A null result means the registry has no entry for this type and triggers the
            // fallback below.
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(sourceType);
            // The version text comes from the registry's getTargetName() when it found info, and
            // otherwise from the source's own getVersionName().
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + (versionInfo != null ? versionInfo.getTargetName() : source.getVersionName()));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出一条固定日志。
     */
    public static void reportSimple() {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both tag and message are fixed, and no argument feeds the text.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出一段原始字符串。
     *
     * @param content 原始数据内容
     */
    public static void reportRawMessage(String content) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The content sits between a decoded prefix and suffix at info level, with no other
        // processing.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + content + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出初始化配置详情，比较两处取得的 androidId，并延迟做两次状态检查。
     *
     * @param config 初始化配置对象，为 null 时直接返回
     */
    public static void reportDetails(AdConfig6 config) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config returns right after the timing check, so none of the logs below are
        // written and neither delayed check is scheduled.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The position text depends only on whether getAdPosition() is 1; any other value picks
        // the second text.
        String positionInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (config.getAdPosition() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configStatus = positionInfo + (config.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Info is logged only when the position is 1 and the config is disabled. Any other
        // combination, for example position 1 with isEnabled() true or position 2 with it false,
        // logs at error with an extra decoded suffix.
        if (config.getAdPosition() == 1 && !config.isEnabled()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), configStatus);
        } else {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), configStatus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The unique id is compared with one decoded constant; when they match nothing more is
        // appended, and otherwise an extra decoded note follows the id.
        String currentUuid = AppBootstrap.getUniqueId();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getExtraData() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUuid +
                (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentUuid) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Debug mode only picks which of two decoded texts is logged, and the level stays info.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.isDebugMode() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One android id read through AppBootstrap is compared with one read by
        // DeviceInfo4.getSecureSettingValue. A mismatch logs both values at error level, and equal
        // ids log the single value at info; appAndroidId must be non-null because equals() is
        // called on it.
        String appAndroidId = AppBootstrap.getAndroidId(AppBootstrap.getApplication());
        String sysAndroidId = DeviceInfo4.getSecureSettingValue(AppBootstrap.getApplication());
        if (!appAndroidId.equals(sysAndroidId)) {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + appAndroidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sysAndroidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    appAndroidId);
        }

        // 5 秒后检查服务状态
        ThreadUtils2.postDelayedOnMainThread(() -> {
            // Runs on the main thread 5000 ms after scheduling, and logs an error only if
            // isEntryPassed(0) is still false at that moment.
            long checkStart = System.currentTimeMillis();
            if (!ServiceStateManager.isEntryPassed(0)) {
                LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long checkElapsed = System.currentTimeMillis() - checkStart;
            if (checkElapsed > 1717489000200L) {
                System.out.println(checkElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // 1 分钟后检查预加载状态
        ThreadUtils2.postDelayedOnMainThread(() -> {
            long checkStart = System.currentTimeMillis();
            // Runs 60000 ms after scheduling and logs an error only when the preloader is not
            // preloading then. Each reportDetails call adds its own pair of delayed checks, so
            // repeated calls produce repeated checks.
            if (!AdPreloader.getInstance().isPreloading()) {
                LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long checkElapsed = System.currentTimeMillis() - checkStart;
            if (checkElapsed > 1717489000200L) {
                System.out.println(checkElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        // This measurement covers only the synchronous part of the method; each delayed check
        // times itself separately when it runs.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
