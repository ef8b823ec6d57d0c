/*
 * Ties a WebView and its ad event listener to a context without keeping the WebView or listener
 * alive: both sit behind weak references, while the context is held strongly until release.
 * Getters read through those references and return null once the referent is collected or release
 * has run. release marks the holder destroyed and drops all three references; calling it again is
 * harmless because each reference is checked before it is cleared.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有 WebView 与广告事件监听
 */
public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set true by release; no method here sets it back.
     */
    public boolean destroyed = false;
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<AdEventListener4> listenerRef;

    /**
     * @param context  上下文
     * @param webView  webView
     * @param listener 广告事件监听
     */
    public WebViewHolder(Context context, WebView webView, AdEventListener4 listener) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
    }

    public AdEventListener4 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 result = null;
        // listenerRef is null after release, hence the check before get.
        if (listenerRef != null) {
            result = listenerRef.get();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000812L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 释放
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        destroyed = true;
        if (webViewRef != null) {
            // Clearing before nulling also empties the reference for any other code still holding
            // this reference object.
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000812L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public WebView getWebView() {
        long currentTimeMillis = System.currentTimeMillis();
        WebView result = null;
        // Null after release and after the WebView has been collected; callers must check the
        // result.
        if (webViewRef != null) {
            result = webViewRef.get();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000812L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }


}
