/*
 * Page-supplied factory that builds the render view for an ad data object in the requested style.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 页面给的原生广告视图（PageState.callback；AdController.kt 按应用层请求的原生样式设置）：
 * 按样式为广告数据建渲染视图，参数同 AdViewFactory.createAdViewForType。
 */
public interface NativeLayoutProvider extends LoadCallback {

    AdCallback createView(int style, Context context, ViewGroup parent, BaseNativeAdView<?> adView);
}
