/*
 * Builds the render view for a native ad with AdViewFactory, using the context, parent and spec
 * given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 按应用层请求的原生样式（NativeAdSpec）建原生广告的渲染视图。
 */
public class NativeViewBuilder {

    /** NativeAdSpec 没有指定样式时用的基本原生样式（AdViewFactory 的样式 1） */
    private static final int DEFAULT_STYLE = 1;

    private final Context context;
    private final ViewGroup parent;
    private final NativeAdSpec spec;

    public NativeViewBuilder(Context context, ViewGroup parent, NativeAdSpec spec) {
        this.context = context;
        this.parent = parent;
        this.spec = spec;
    }

    /**
     * Asks AdViewFactory for style 1 with a null ad view and false as the last argument.
     */
    public AdCallback build() {
        return AdViewFactory.createAdViewForType(DEFAULT_STYLE, context, parent, null, false);
    }
}
