/*
 * Adds logging around ad loading and load failures so the log lines identify the ad source. It
 * keeps no state of its own. Both methods read the sourceType, adPlatform, requestId, placementId
 * and logTag fields that AdLoaderImpl supplies, and load runs the superclass load before it logs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdLoadTask extends AdLoaderImpl {

    /**
     * Every argument goes to AdLoaderImpl unchanged.
     */
    public AdLoadTask(Context context, AdSource2 sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adStateListener, PageState adCallback, String param) {
        super(context, sourceConfig, positionConfigItem, adStateListener, adCallback, param);
    }

    public void reportFailure(String errMsg) {
        long startTime = System.currentTimeMillis();
        String adType = this.sourceType;
        // When the source type is empty or equals a fixed placeholder string, the platform name is
        // logged in its place.
        if (TextUtils.isEmpty(adType) || encrypt.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            adType = this.adPlatform;
        }
        // The error is logged without a file. The format arguments are the class name, request id,
        // placement id and resolved ad type, and Locale.CHINA fixes the locale used for
        // formatting.
        LogUtils.logErrorNoFile(this.logTag, String.format(Locale.CHINA, encrypt.decode(new byte[]{}, new byte[]{}), AdLoadTask.class.getSimpleName(), this.requestId, this.placementId, adType));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000093L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // The base class does the actual load first, and only then is the source type logged at
        // info level.
        super.load();
        LogUtils.logInfoNoFile(encrypt.decode(new byte[]{}, new byte[]{}), encrypt.decode(new byte[]{}, new byte[]{}) + this.sourceType);
        String str = encrypt.decode(new byte[]{}, new byte[]{}) + this.sourceType + encrypt.decode(new byte[]{}, new byte[]{}) + this.adPlatform + encrypt.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000093L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
    }
}
