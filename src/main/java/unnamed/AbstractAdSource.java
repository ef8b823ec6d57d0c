/*
 * Base ad source that holds the slot and position configuration, builds a list loader for them at
 * construction, and counts as skippable while that configuration is null or empty.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractAdSource extends AbstractAdChain2 {
    public final String adTag = StringDecoder.decode(new byte[0], new byte[0]) + adType;

    public PositionConfigBean positionConfig; // 广告位配置信息
    public ConfigState adSlot;

    public AbstractAdSource(ConfigState adSlot, PositionConfigBean positionConfig) {
        super(adSlot, positionConfig);
        requestKey = StringDecoder.decode(new byte[0], new byte[0]);
        this.adSlot = adSlot;
        this.positionConfig = positionConfig;

        LogUtils.log(requestKey);
        // isAdReady() is called here, during construction, so the loader gets its value before any
        // subclass constructor body has run.
        loadController = new AdListLoaderImpl(this, positionConfig, adSlot, isAdReady());
    }

    @Override
    public boolean shouldSkipAd() {
        return positionConfig == null || positionConfig.isEmpty();
    }

    // 配置广告资源位信息
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // Forwarding keeps the loader's configuration in step with this field.
        loadController.setPositionConfig(positionConfig);
    }

    public void setTimeoutDuration(long timeoutDuration) {
        bidInfo.setStamp(timeoutDuration);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getTag() {
        return adTag;
    }
}
