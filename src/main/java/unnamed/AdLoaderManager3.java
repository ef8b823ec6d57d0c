package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 定义加载管理器
 */
public interface AdLoaderManager3 extends AdLoaderBase {
    
    String managerKey = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            }
    );

    boolean enablePlacement(String key, boolean auto);
    
    /**
     * 获取加载器
     * @param key 广告位ID
     * @return 返回加载器
     */
    AdLoader getLoader(String key);

    /**
     * 根据id获取加载器数组
     */
    AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader, boolean autoCreate);
    
    /**
     * 加载器的数量
     * @param key 广告位ID
     * @param autoCreate 自动创建
     * @return 返回加载器的个数
     */
    int getLoaderCount(String key, boolean autoCreate);
    
    /**
     * 获取加载器
     * @param key 广告位ID
     * @param campaignId 当前加载器
     * @param autoCreate 自动创建
     * @return 返回加载器
     */
    AdLoader getOrCreateLoader(String key, @Nullable AdLoader campaignId, boolean autoCreate);

    /**
     * 缓存
     * @param key 缓存key
     * @param adLoader 要缓存的loader
     */
    void cacheLoader(String key, AdLoader adLoader);

    /**
     * 移除一个loader
     * @param key 缓存key
     */
    AdLoader removeLoader(String key);

    /**
     * 清空loader
     * @param key 缓存key
     */
    void clearLoaders(String key);
    
    /**
     * 注册一个
     * @param key 广告位ID
     * @param loader 加载器
     */
    void registerLoader(String key, AdLoader loader);
    
}
