/*
 * Chooses an AdLoader for one ad source. A null source config counts as an empty source type and a
 * null position config as ad type -1. Both values are logged under a tag built around sceneId. Any
 * source type that does not match one fixed value (ignoring case) is turned away with null.
 * Accepted sources go, with every argument unchanged, to AdLoaderFactory6.createAdLoader. Its
 * result, a loader or null, is logged and returned, so callers get null both for rejected sources
 * and for failed creation.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认的广告加载器工厂类
 *
 * 该工厂类实现了AdLoaderFactory4接口，提供创建广告加载器的默认实现。
 * 主要功能包括：
 * - 根据广告源类型创建对应的广告加载器
 * - 记录日志信息用于调试
 * - 对不支持的广告源类型返回null
 */
public class DefaultLoaderFactory implements AdLoaderFactory4 {

    /**
     * 日志标签常量
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}
        , new byte[]{});

    /**
     * 根据广告源配置、位置配置等信息创建广告加载器实例
     *
     * 该方法会根据广告源类型判断是否支持创建相应的广告加载器，
     * 并使用AdLoaderFactory6进行具体的加载器创建。
     *
     * @param context          应用上下文
     * @param adSourceConfig   广告源配置信息，包含广告源类型
     * @param positionConfig   位置配置信息，包含广告类型
     * @param stateListener    广告状态监听器
     * @param callback         广告回调接口
     * @param sceneId          场景ID
     * @return                 返回创建的广告加载器实例，如果无法创建则返回null
     *
     * @see AdLoaderFactory4
     * @see AdSource2
     * @see PositionConfigBean.PositionConfigItem
     * @see AdListener3
     * @see PageState
     */
    @Override
    public AdLoader createLoader(Context context
        , AdSource2 adSourceConfig
        , PositionConfigBean.PositionConfigItem positionConfig
        , AdListener3 stateListener
        , PageState callback
        , String sceneId) {

        // 获取广告源类型，如果配置为空则为空字符串
        String adSourceType = adSourceConfig != null ? adSourceConfig.getSourceType() : "";

        // 获取广告类型，如果位置配置为空则返回-1
        int adType  = positionConfig != null ? positionConfig.getAdType() : -1;

        // 构建带场景ID的日志标签
        String logLineSeparator = StringDecoder.decode(new byte[]{}
            , new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{}
            , new byte[]{});

        // 记录广告源类型和广告类型
        LogUtils.logInfoNoFile(logLineSeparator, StringDecoder.decode(new byte[]{}
            , new byte[]{}) + adSourceType + StringDecoder.decode(new byte[]{}
            , new byte[]{}) + adType);

        // 检查广告源类型是否为支持的类型
        if (!adSourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}
            , new byte[]{}))) {
            // The error line uses the same scene-scoped tag as the info log above and includes the
            // rejected type, so both lines can be matched to one call.
            LogUtils.logErrorNoFile(logLineSeparator, StringDecoder.decode(new byte[]{}
                , new byte[]{}) +adSourceType + StringDecoder.decode(new byte[]{}
                , new byte[]{}));
            // Returning here means AdLoaderFactory6 is never called for other source types.
            return null;
        }

        // 使用AdLoaderFactory6创建具体的广告加载器实例
        AdLoader adLoader = AdLoaderFactory6.createAdLoader(
            context,
            adSourceConfig,
            positionConfig,
            stateListener,
            callback,
            sceneId
        );

        // 根据创建结果记录相应的日志信息
        if (adLoader != null) {
            // 成功创建加载器，记录加载器类型信息
            LogUtils.logInfoNoFile(logLineSeparator, StringDecoder.decode(new byte[]{}
                , new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            // 创建失败，记录广告类型
            LogUtils.logWarn(logLineSeparator, StringDecoder.decode(new byte[]{}
                , new byte[]{}) + adType + StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        }

        // 返回创建的广告加载器实例（可能为null）
        return adLoader;
    }
}
