/*
 * Returns an empty source type and an init() with no body, so startup does no work here.
 */
package unnamed;

import android.content.Context;

/**
 * 没有广告源时的占位来源：不初始化任何 SDK。
 */
public class EmptyAdSource extends AdSource2 {

    @Override
    public String getSourceType() {
        return "";
    }

    @Override
    public void init(Context context, AdConfig6 adConfig6) {
    }
}
