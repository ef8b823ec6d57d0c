package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 一个广告平台同时在加载的加载器（见 {@link AdSourceResolver2}），最多 limit 个。 */
public interface AdResult2 {

    void setLimit(int limit);

    /** 放进一个加载器；已满时返回 false */
    boolean add(AdLoader loader);

    void remove(AdLoader loader, boolean isDestroy);

    int size();

    String getChannelName();
}
