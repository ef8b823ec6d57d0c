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
        if (config == null || config.isEmpty()) {
            return;
        }
        try {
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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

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

    public String getCreativeTitle() {
        return creativeTitle;
    }

    public void setCreativeTitle(String creativeTitle) {
        this.creativeTitle = creativeTitle;
    }

    public String getPrivacyInfo() {
        return privacyInfo;
    }

    public void setPrivacyInfo(String privacyInfo) {
        this.privacyInfo = privacyInfo;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getCustomExt() {
        return customExt;
    }

    public void setCustomExt(String customExt) {
        this.customExt = customExt;
    }
}
