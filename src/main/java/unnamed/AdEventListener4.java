package unnamed;

/**
 * 持有 WebView 的页面的监听（WebViewHolder 以弱引用持有它）。
 */
public interface AdEventListener4 {
}
