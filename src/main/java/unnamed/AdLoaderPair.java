package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一条加载链的结果：链头和最后选中的加载器。
 */
public class AdLoaderPair {

    /** 链头 */
    public AdLoader head;

    /** 选中的加载器 */
    public AdLoader selected;
}
