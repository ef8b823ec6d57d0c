package unnamed;

import com.talratra.guang.meteor.core.NativeAdImpl;

/**
 * Load callback of an own (meteor) native ad (NativeAdImpl).
 */
public interface NativeListener extends BaseCallback<NativeAdImpl> {
}
