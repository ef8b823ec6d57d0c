package unnamed;

import android.util.ArrayMap;

/**
 * 百度广告请求的自定义扩展参数（RequestParameters.addCustExt）
 */
public class CustomExtProvider {

    private static final CustomExtProvider INSTANCE = new CustomExtProvider();

    public static CustomExtProvider getInstance() {
        return INSTANCE;
    }

    /**
     * 取产品的自定义扩展参数
     *
     * @param productId 产品 id
     * @param bidding   是否竞价请求
     * @return 扩展参数；本应用没有配置自定义扩展参数，返回 null（调用方不添加）
     */
    public ArrayMap<String, String> getCustomExt(String productId, boolean bidding) {
        return null;
    }
}
