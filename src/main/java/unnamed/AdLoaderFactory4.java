package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源的加载器工厂：每个广告源在注册信息（AdSourceInfo.loaderFactoryClass）里给出一个实现，
 * 按广告位配置创建该广告源的加载器
 */
public interface AdLoaderFactory4 {

    /**
     * 创建加载器
     *
     * @return 加载器；广告源或广告类型不支持时返回 null
     */
    AdLoader createLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem item,
                          AdListener3 listener, PageState pageState, String positionId);
}
