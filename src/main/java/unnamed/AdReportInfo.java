/*
 * Mutable report record for one ad: its ids, source and type, price, validity, loader count, an
 * error code and message, plus description, sign and tag strings. Each field is a plain getter and
 * setter pair with no checks, so an unset field keeps its Java default: null for strings and the
 * type, 0 for price, count and code, and false for validity.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一次广告的报告信息（AdController.kt getReportInfo；出错时放进 ResponseHolder，按 JSON 存历史）。
 */
public class AdReportInfo {

    /** 广告 id */
    private String adId;
    /** 广告位 id */
    private String placementId;
    /** 广告源类型 */
    private String sourceType;
    /** 广告类型 */
    private AInfoAdSourceType infoSourceType;
    /** 价格 */
    private double price;
    /** 是否有效 */
    private boolean valid;
    private String description;
    private String sign;
    private String tag;
    /** 加载器数 */
    private int loaderCount;
    /** 错误码 */
    private int code;
    /** 错误信息 */
    private String message;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public AInfoAdSourceType getInfoSourceType() {
        return infoSourceType;
    }

    public void setInfoSourceType(AInfoAdSourceType infoSourceType) {
        this.infoSourceType = infoSourceType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Stays false until setValid(true), so a freshly built report reads as invalid.
     */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLoaderCount() {
        return loaderCount;
    }

    public void setLoaderCount(int loaderCount) {
        this.loaderCount = loaderCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
