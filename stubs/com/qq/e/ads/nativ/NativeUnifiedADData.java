/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData extends IBidding {

    /** Value of getAdPatternType() for a video ad. */
    int PATTERN_VIDEO = 2;

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getButtonText();

    int getAdPatternType();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void resume();

    void destroy();
}
