package unnamed;

/**
 * 应用层请求指定的原生广告样式（AdRequest2.nativeSpec；AdController.kt 据此建原生广告视图）。
 */
public class NativeAdSpec {
}
