/*
 * Configures Android WebViews, decides whether a link leaves the app or stays in the page, turns
 * text into a loadable URL, and runs scripts in pages. initWebView and setupWebView apply two
 * different settings profiles. Only initWebView adds the view to a shared static list of weak
 * references, which setBlockNetworkImages later walks to switch image loading on each live
 * registered view. Every script helper goes through evaluateScript, which uses evaluateJavascript
 * on KitKat and later and loadUrl on older releases. The shared list is read and written only
 * under the WebViewUtils class lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Registry of views set up by initWebView, created on the first registration. Weak references
     * let views be garbage collected without an explicit unregister, and cleared entries are
     * pruned during each registration or image toggle.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs = null;

    /**
     * Returned by encodeUrl when encoding throws, so callers get a fixed string instead of null.
     */
    public static final String fallbackText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    // 通用App链接处理
    public static boolean openUrlOrIntent(Context ctx, String url) {
        // Links with either of these two prefixes are handed off only when they also end with the
        // suffix checked below; otherwise the method returns false.
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) || url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            // Any exception from building or starting the intent, such as no activity to receive
            // it, is swallowed and ends in the false result.
            try {
                if (url.endsWith(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    Intent intent = new Intent(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), Uri.parse(url));
                    ctx.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        // Every other URL outside the special schemes is sent to an external activity. True is
        // returned on every path past this point, including when the launch throws and when a
        // special scheme means nothing is launched.
        if (!isSpecialScheme(url)) {
            try {
                Intent intent = new Intent(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), Uri.parse(url));
                ctx.startActivity(intent);
            } catch (Exception e) {
            }
        }
        return true;
    }

    // url包装
    public static String encodeUrl(@NonNull String url) {
        try {
            // The result is a fixed prefix followed by the URL-encoded input, using the charset
            // named by the second decoded string; an unsupported charset is logged and leads to
            // fallbackText.
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + URLEncoder.encode(url, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackText;
    }

    /**
     * Inputs starting with a given string get a fixed prefix first; the result is returned
     * unchanged when it matches the URL pattern, otherwise it is wrapped by encodeUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            url = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + url;
        }
        // The check runs on the possibly prefixed value, so the prefix added above can decide
        // whether the input counts as a URL.
        if (isUrlPattern(url)) {
            return url;
        } else {
            return encodeUrl(url);
        }
    }

    /**
     * Runs one fixed script in the page through evaluateScript.
     */
    public static void runJsInit(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Removes three named JavaScript interfaces, only on releases before JELLY_BEAN_MR1; for a
     * null view or a newer release nothing happens.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static void runJsCleanup(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public static void runJsRefresh(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * The flag selects which of two fixed scripts runs.
     */
    public static void runJsWithFlag(DWebView webView, boolean flag) {
        evaluateScript(webView, flag ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) : StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Wraps the caller's object in an envelope with two numeric fields set to 0 and posts its
     * UTF-8 bytes as the request body.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject obj) {
        JSONObject json = new JSONObject();
        // A failed put is only logged, and the partly filled envelope is still posted.
        try {
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, data);
        // Reports the same URL and body to the tracking helper after the post has been issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
    }

    /**
     * Applies the broader profile, with file and content access, database storage in a private app
     * directory, and geolocation, and registers the view for setBlockNetworkImages. A null view
     * makes it return at once. Null settings make it return after the debugging flag and chrome
     * client are already applied, so the view is then not registered.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean isDev) {
        if (webView == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The debugging flag is process-wide for WebView, so the most recent init or setup
            // call decides it for all views.
            WebView.setWebContentsDebuggingEnabled(isDev);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing, so the database path always
        // points at an existing directory.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // Registration happens here, before the mixed-content, interface and user-agent steps
        // below.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.removeJsInterfaces(webView);
        SensorsAnalytics.showWebView(webView);
        // The user agent is read after the settings above and handed to DeviceInfo3.
        DeviceInfo3.setChannel(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Compiles the trimmed pattern on every call and requires the whole trimmed URL to match, not
     * just a part of it.
     */
    public static boolean isUrlPattern(String url) {
        String urlPattern = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).trim();
        Pattern r = Pattern.compile(urlPattern);
        boolean isUrl = r.matcher(url.trim()).matches();
        if (isUrl) {
            return true;
        } else {
            return isUrl;
        }
    }

    /**
     * Adds a view at most once. If a reference already points to it, the method returns with no
     * change, and no pruning is done. Otherwise null or cleared references are removed before the
     * new reference is appended. Example: with [A, cleared, B], registering C gives [A, B, C],
     * while registering B leaves the list as it was.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) return;
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> destroyed = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    destroyed.add(ref);
                } else if (ref.get() == null) {
                    destroyed.add(ref);
                } else if (ref.get() == webView) {
                    return;
                }
            }
            // Removal waits until after the loop, because removing inside a for-each loop would
            // throw ConcurrentModificationException.
            webViewRefs.removeAll(destroyed);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Puts a fixed prefix before the script. KitKat and later run it with evaluateJavascript and
     * no result callback; older releases load it as a URL and also report that load to the
     * tracking helper.
     */
    private static void evaluateScript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + script, null);
        } else {
            String url = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * A stricter profile than initWebView: no file access, database or geolocation, overscroll
     * turned off, and no registration, so setBlockNetworkImages never reaches these views. A
     * WebViewClient forwards page events to the listener, which may be null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isDev, final WebPageListener listener) {
        if (webView == null) return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDev);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.removeJsInterfaces(webView);
        DeviceInfo3.setChannel(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Replaces any WebViewClient set earlier on this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener hears about the finished page before the default handling runs.
                if (listener != null) {
                    listener.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true answer from the listener consumes the navigation; a false answer or a
                // null listener falls through to the default behaviour.
                if (listener != null && listener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Detaches the view from its parent before destroying it; the parent is cast to ViewGroup.
     * Before ICE_CREAM_SANDWICH_MR1 the view is destroyed while still attached.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Skips a null view, a null script and a script that is only whitespace; any exception from
     * the call is logged and not rethrown.
     */
    public static void safeEvaluate(BaseWebView webView, String script) {
        try {
            if (webView == null) return;
            if (script == null) return;
            if (TextUtils.isEmpty(script.trim())) return;
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets image blocking on each live registered view and does nothing before the first
     * registration. Cleared references found on the way are pruned, as in registerWebView.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) return;
            ArrayList<WeakReference<DWebView>> destroyed = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    destroyed.add(ref);
                    continue;
                }
                DWebView webView = ref.get();
                if (webView == null) {
                    destroyed.add(ref);
                    continue;
                }
                WebSettings st = webView.getSettings();
                if (st != null) {
                    st.setBlockNetworkImage(block);
                }
            }
            webViewRefs.removeAll(destroyed);
        }
    }

    /**
     * True only for a non-null URL that contains either of the two substrings.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (
                url.contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )) ||
                        url.contains(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
        );
    }

    /**
     * Goes back one step in history when possible and reports whether it did, so a false result
     * lets the caller fall back to its own back handling.
     */
    public static boolean goBackIfPossible(WebView webview) {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    /**
     * A null URL counts as special. The four prefixes are tested in order, and the first match
     * returns true.
     */
    private static boolean isSpecialScheme(String url) {
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks for the client installed by setupWebView: one can take over a navigation, the
     * other is told when a page finishes.
     */
    public interface WebPageListener {

        boolean shouldOverrideUrl(WebView view, String url);

        void onPageLoaded(WebView webView, String url);
    }
}
