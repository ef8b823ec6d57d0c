/*
 * Specializes the KsNativeAdLoader base for interaction ads. The constructor hands every argument
 * unchanged to the superclass. showAd only attaches the given Activity, and getAdSourceType
 * reports AdSourceType.INTERACTION. Both methods are wrapped in the same elapsed-time print guard.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * <p>交互广告加载器</p>
 */
public class InteractionAdLoader extends KsNativeAdLoader {

    public InteractionAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, PageState pageState, String adPos) {
        super(context, adSource, positionConfigItem, listener, pageState, adPos);
    }

    /**
     * 绑定 Activity 对象
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            // Attaching the Activity is the entire showing step in this class, and no further
            // display call is made here.
            attachActivity(activity);
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999745L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获得广告源类型
     *
     * @return 广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        try {
            // This constant is returned on every call, whatever arguments the loader was
            // constructed with.
            return AdSourceType.INTERACTION;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999745L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
