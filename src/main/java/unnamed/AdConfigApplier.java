/*
 * Mutable holder of one loader's creative metadata. Loaders fill it through setters, and
 * applyConfig later merges a JSON string over it. Each key present in the JSON replaces its field,
 * and absent keys leave the current value. Only six fields take part in that merge; the others
 * change only through setters, and several of those have no getter here.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一个加载器的广告素材信息（应用名、开发者、包名、描述 ...）。加载器在 reportAdInfo 里从广告 SDK 的
 * 广告对象取出来放进这里；{@link #applyConfig(String)} 接收广告回调 extra 里的 JSON 配置，同名字段覆盖。
 */
public class AdConfigApplier {

    private String appName;
    private String corporationName;
    private String packageName;
    private String description;
    private String productId;
    private String creativeTitle;
    private String privacyInfo;
    private String sdkVersion;
    private String customExt;

    public void applyConfig(String config) {
        // Null or empty input returns at once, changing nothing and logging nothing.
        if (config == null || config.isEmpty()) {
            return;
        }
        try {
            // Each optString falls back to the field's current value. With appName "A" and JSON
            // {"appName":"B"}, appName becomes "B" and packageName stays as it was. A non-string
            // value such as 5 is stored as its text, "5".
            JSONObject json = new JSONObject(config);
            appName = json.optString("appName", appName);
            corporationName = json.optString("corporationName", corporationName);
            packageName = json.optString("packageName", packageName);
            description = json.optString("description", description);
            productId = json.optString("productId", productId);
            creativeTitle = json.optString("creativeTitle", creativeTitle);
        } catch (Exception e) {
            LogUtils.logErrorNoFile(null, e.toString());
        }
    }

    /**
     * Returns whichever ran last: setAppName, or a merged appName key.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    /**
     * Like the other merged fields, this can be overwritten by a later applyConfig carrying
     * packageName.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCreativeTitle(String creativeTitle) {
        this.creativeTitle = creativeTitle;
    }

    public void setPrivacyInfo(String privacyInfo) {
        this.privacyInfo = privacyInfo;
    }

    /**
     * sdkVersion is not among the merged keys, so only setSdkVersion changes it.
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * customExt is not merged either; only its setter changes it.
     */
    public String getCustomExt() {
        return customExt;
    }

    public void setCustomExt(String customExt) {
        this.customExt = customExt;
    }

    // 穿山甲 / 广点通 / 百度的 reportAdInfo 另外记的素材字段；sourceUrl 是广告回调 extra 里的原始配置
    private String detail;
    private String dataSource;
    private String title4;
    private String sourceUrl;
    private String legacyKey;
    private String cacheKey;
    private String firstField;
    private String secondField;
    private String thirdField;
    private String fourthField;
    private String fifthField;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    /**
     * Not touched by applyConfig, even though it holds the raw config text that applyConfig would
     * parse.
     */
    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setLegacyKey(String legacyKey) {
        this.legacyKey = legacyKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setFirstField(String firstField) {
        this.firstField = firstField;
    }

    public void setSecondField(String secondField) {
        this.secondField = secondField;
    }

    public void setThirdField(String thirdField) {
        this.thirdField = thirdField;
    }

    public void setFourthField(String fourthField) {
        this.fourthField = fourthField;
    }

    public void setFifthField(String fifthField) {
        this.fifthField = fifthField;
    }
}
