/*
 * Supplies the own ad module's request config, ad config, callback and load gate.
 */
package unnamed;

/**
 * 自有广告（meteor）模块的数据来源：请求参数、广告配置和事件回调。
 */
public interface AdProvider {

    AdRequestConfig getRequestConfig();

    AdConfig3 getAdConfig();

    AdCallback9 getCallback();

    /** 现在是否可以加载 / 继续展示 */
    boolean shouldLoad();
}
