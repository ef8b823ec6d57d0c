/*
 * Contract for one native ad returned by an SDK, covering its text, image and icon material plus
 * the SDK's own view. Callers hand their click and creative views to registerViewForInteraction
 * and later call destroy to release the ad.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * 聚合 SDK 返回的一条原生广告数据（NativeAdWrapper 包装它）：素材字段，以及把点击区域注册给 SDK。
 */
public interface NativeAdData {

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getSource();

    String getButtonText();

    List<String> getImageList();

    int getImageMode();

    /** 4 为下载类广告 */
    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    /** SDK 自带的广告视图（含关闭按钮） */
    View getAdView();

    /**
     * The SDK gets both lists of views and the dislike view, and reports interaction through the
     * callback.
     */
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    View dislikeView, AdInteractionCallback callback);

    void destroy();
}
