package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个 eCPM/价格上报项：{@link AdLoaderPool2} 在请求时调 {@link #prepare}，加载器取到广告后调
 * {@link #requestPrice}，回调的价格以 {@link #getPriority()} 为事件号交给 SessionManager2.submitStatus。
 */
public interface AdEcpmReporter {

    void prepare(PriceCallback callback);

    int getPriority();

    void requestPrice(AdLoader adLoader, PriceCallback callback);

    interface PriceCallback {
        void onPrice(String price);
    }
}
