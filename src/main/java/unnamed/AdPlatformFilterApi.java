/*
 * Decides for each config item whether its ad platform is blocked from loading.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** 加载前过滤广告配置：被关掉的广告平台的配置不加载。 */
public interface AdPlatformFilterApi {
    boolean isBlocked(PositionConfigBean.PositionConfigItem configItem);
}
