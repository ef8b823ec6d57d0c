/*
 * Turns a registered ad source type into objects by reflection. The registration from
 * AdSourceManager.getConfig names the classes; create instantiates the source, and createAdLoader
 * instantiates the source's loader factory and asks it for a loader. Every failure (an
 * unregistered type, a missing class or a failing constructor) ends in null, and any exception is
 * logged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告源注册信息（AdSourceManager.registerConfig 登记的 AdSourceInfo）创建广告源和加载器
 */
public class BackupAdLoaderFactory {

    private static final String TAG = "BackupAdLoaderFactory";

    /**
     * 查找广告源的注册信息
     *
     * @param type 广告源类型
     * @return 注册信息，未注册返回 null
     */
    public static AdSourceInfo findBackup(String type) {
        return AdSourceManager.getConfig(type);
    }

    /**
     * 创建已注册的广告源
     *
     * @param type 广告源类型
     * @return 广告源实例，未注册或无法创建时返回 null
     */
    public static AdSource2 create(String type) {
        AdSourceInfo info = findBackup(type);
        // sdkClass wins over adapterClass: if both are set, sdkClass is instantiated, and if only
        // adapterClass is set, that one is used.
        Class<?> sourceClass = info == null ? null : info.sdkClass != null ? info.sdkClass : info.adapterClass;
        if (sourceClass == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; a class that is not an AdSource2 fails
            // the cast and also ends in null.
            return (AdSource2) sourceClass.newInstance();
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return null;
        }
    }

    /**
     * 用广告源注册的加载器工厂创建加载器
     *
     * @return 加载器，广告源未注册、工厂无法创建或不支持时返回 null
     */
    public static AdLoader createAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem item,
                                          AdListener3 listener, PageState pageState, String positionId) {
        if (adSource == null) {
            return null;
        }
        AdSourceInfo info = findBackup(adSource.getSourceType());
        if (info == null || info.loaderFactoryClass == null) {
            return null;
        }
        try {
            // A new factory is made on every call, and nothing is cached.
            AdLoaderFactory4 factory = (AdLoaderFactory4) info.loaderFactoryClass.newInstance();
            return factory.createLoader(context, adSource, item, listener, pageState, positionId);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return null;
        }
    }
}
