/*
 * Wraps an ad source and a position config item as an AdLoader. On load it logs the position,
 * source type and platform, then calls loadNext. showAd does nothing with the activity it is
 * given. getAdSourceType always reports ERROR, whatever the wrapped source is. The constructor
 * swaps a null source for an EmptyAdSource, so getAdSource does not return null for a source that
 * was passed as null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 具体的广告加载器
 */
public class AdLoaderImpl extends AdLoader {

    /**
     * 广告来源
     */
    public AdSource2 adSource;

    /**
     * {@link AdSource2#getSourceType()}
     */
    public String sourceType;

    /**
     * {@link PositionConfigBean.PositionConfigItem#getAdPlatform()}
     */
    public String adPlatform;

    /**
     * The raw adSource2 goes to the superclass before it is replaced, so the parent still receives
     * null when null is passed. positionConfigItem must be non-null because getAdPlatform is
     * called on it.
     */
    public AdLoaderImpl(Context context, AdSource2 adSource2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 positionAdCallBack, PageState pageState, String adKey) {
        super(context, adSource2, positionConfigItem, positionAdCallBack, pageState, adKey);
        // This reads the original argument, so a null source leaves sourceType as "" instead of
        // taking EmptyAdSource's type.
        this.sourceType = adSource2 != null ? adSource2.getSourceType() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        // Only this field gets the EmptyAdSource fallback, and getAdSource returns it.
        this.adSource = adSource2 == null ? new EmptyAdSource() : adSource2;
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // positionId and logTag are not declared in this class and come from the AdLoader
        // superclass.
        LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The two log entries are written before loadNext runs, so they come before anything the
        // load chain logs.
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSource2 getAdSource() {
        long startTime = System.currentTimeMillis();
        AdSource2 adSource = this.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The result is fixed and does not depend on adSource or sourceType.
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
