package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * What a payment is for (product id and name, extra data for the order), and, for a WeChat payment,
 * the pay request the server signed.
 */
public class PayParams implements FunctionInnerBuy.OrderRequest {

    private String productId;
    private String productName;
    private String extra;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
