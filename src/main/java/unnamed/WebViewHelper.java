/*
 * Static helpers for Android WebViews: they configure a view, route URLs either back to the
 * WebView or out to an Intent, splice values into JavaScript call strings, run scripts, post JSON
 * bodies and publish events on the default EventBus. The only shared state is the webViews list of
 * weak references, which setupWebView fills through registerWebView and which setBlockNetworkImage
 * reads; both methods are synchronized on the class. A view must be registered, normally by
 * setupWebView, before setBlockNetworkImage can reach it. destroyWebView leaves the list alone, so
 * an entry for a destroyed view stays until its reference is cleared and a later pass purges it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Runs only below API 17, and only for a non-null view, removing three fixed interface names
     * from it; setupWebView calls it as its last step.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long a = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1 + 1717489000194L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for URLs with either of the first two decoded prefixes and true for everything
     * else, whether or not an Activity was started. The url must be non-null, because the first
     * startsWith dereferences it before isSchemeUrl's null check is ever reached.
     */
    public static boolean handleUrl(Context context, String url) {
        long a = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1 + 1717489000194L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Scheme URLs are reported as handled without launching anything.
        if (isSchemeUrl(url)) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Any other URL goes to an Intent built from a decoded action and the parsed URI; failures
        // such as no matching Activity are swallowed, and the result is still true.
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Treats null as a scheme URL, and otherwise tests four decoded prefixes in order, returning
     * true at the first match.
     */
    private static boolean isSchemeUrl(String url) {
        long a = System.currentTimeMillis();
        if (url == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean matches = url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}));
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matches;
        }
    }

    /**
     * Splices params into text just after the first occurrence of a decoded marker. Text is
     * returned unchanged when it is null or blank, when params is null, or when the marker is
     * missing.
     */
    public static String formatString(String text, Object... params) {
        long a = System.currentTimeMillis();
        if (text == null || TextUtils.isEmpty(text.trim()) || params == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }

        int idx = text.indexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (idx != -1) {
            StringBuffer formatted = new StringBuffer();
            // substring(0, idx + 1) keeps exactly one character at idx, so the values go right
            // after the marker's first character and the rest of text follows them.
            formatted.append(text.substring(0, idx + 1));
            int i = 0;
            // Null params are skipped without advancing i, so no separator is written for them.
            // With the marker at index 3 and params ("a", 5, null), the result is text[0..3], then
            // the wrapped "a", the separator and "5", then text from index 4. An empty params
            // array gives back text unchanged.
            for (Object param : params) {
                if (param == null) {
                    continue;
                }

                Object value = param;
                // Only String values get the two decoded strings around them; other objects are
                // appended in their String.valueOf form.
                if (param instanceof String) {
                    value = StringDecoder.decode(new byte[]{},new byte[]{}) + param + StringDecoder.decode(new byte[]{},new byte[]{});
                }

                if (i == 0) {
                    formatted.append(value);
                } else {
                    formatted.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    formatted.append(value);
                }
                i++;
            }
            formatted.append(text.substring(idx + 1, text.length()));

            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formatted.toString();
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Reports a JavaScript check through callback: false for an empty script, true when the script
     * cannot be run (below KITKAT, or any exception), and otherwise whether the script's result
     * equals a decoded constant.
     */
    public static void evaluateBooleanScript(WebView webView, String script, ValueCallback<Boolean> callback) {
        long a = System.currentTimeMillis();
        // An empty script with a null callback does not return here and carries on into the KITKAT
        // branch.
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll takes its first argument as a regular expression, so the two decoded
                // patterns are regexes, not literal text.
                script = script.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), "");

                // The cleaned script fills both placeholders of the decoded template.
                script = String.format(
                        StringDecoder.decode(new byte[]{},new byte[]{}),
                        script, script
                );

                // The result callback runs later, asynchronously, and receives the script result
                // as a JSON-encoded string, so the comparison is against that string form.
                webView.evaluateJavascript(
                        script, value -> {
                            long innerStart = System.currentTimeMillis();
                            if (callback != null) {
                                callback.onReceiveValue(TextUtils.equals(
                                        StringDecoder.decode(new byte[]{},new byte[]{}),
                                        value
                                ));
                            }

                            long innerEnd = System.currentTimeMillis();
                            long innerElapsed = innerEnd - innerStart;
                            if (innerElapsed > 1717489000196L) {
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
            } catch (Exception ignored) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Weak references, so that registration never keeps a WebView alive. The list is created
     * lazily by registerWebView and only touched inside the synchronized methods.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Applies the flag to every live registered view and drops cleared or null references. It does
     * nothing until a view has been registered.
     */
    public static synchronized void setBlockNetworkImage(boolean block) {
        long a = System.currentTimeMillis();
        if (webViews != null) {
            ArrayList<WeakReference<WebView>> invalidViews = new ArrayList<>();
            for (WeakReference<WebView> webviewRef : webViews) {
                if (webviewRef == null) {
                    invalidViews.add(webviewRef);
                    continue;
                }

                WebView webView = webviewRef.get();
                if (webView == null) {
                    invalidViews.add(webviewRef);
                    continue;
                }

                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(block);
                }
            }

            // Stale entries are collected during the loop and removed afterwards, because removing
            // while iterating with for-each would throw ConcurrentModificationException.
            webViews.removeAll(invalidViews);
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1 + 1717489000194L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null event is dropped. Otherwise a WebEventMessage is posted to the default EventBus,
     * which hands it to subscribers registered for that type.
     */
    public static void postEvent(int action, String event) {
        long a = System.currentTimeMillis();
        if (event == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebEventMessage msg = new WebEventMessage(action, event);
        EventBus.getDefault().post(msg);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A single-value form of formatString: it inserts after the first character of the first
     * decoded marker and wraps Strings the same way. With the marker at index 2, text "ab(c" and
     * value 7, the result is "ab(7c" if the marker starts with "(". A null value, blank text or a
     * missing marker returns text unchanged.
     */
    public static String insertValue(String text, Object value) {
        long a = System.currentTimeMillis();
        if (text != null && !TextUtils.isEmpty(text.trim()) && value != null) {
            int idx = text.indexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (idx != -1) {
                Object value2 = value;
                if (value instanceof String) {
                    value2 = StringDecoder.decode(new byte[]{},new byte[]{}) + value + StringDecoder.decode(new byte[]{},new byte[]{});
                }
                text = text.substring(0, idx + 1) + value2 + text.substring(idx + 1, text.length());
            }
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Null arguments and blank scripts are ignored, and an exception from the bridge is printed,
     * not thrown.
     */
    public static void evaluateJs(DWebView dWebView, String script) {
        long a = System.currentTimeMillis();
        if (dWebView == null || script == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1717489000196L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            if (!TextUtils.isEmpty(script.trim())) {
                dWebView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a view at most once, comparing by identity, and reuses the existing entry on a repeat
     * call.
     */
    public static synchronized void registerWebView(WebView webView) {
        long a = System.currentTimeMillis();
        if (webView == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1 + 1717489000194L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (webViews == null) {
            webViews = new ArrayList<>();
        }

        ArrayList<WeakReference<WebView>> invalidViews = new ArrayList<>();

        boolean exist = false;
        // The loop stops at the first match, so only the stale entries seen before it are
        // gathered.
        for (WeakReference<WebView> webviewRef : webViews) {
            if (webviewRef == null) {
                invalidViews.add(webviewRef);
                continue;
            }

            WebView v = webviewRef.get();
            if (v == null) {
                invalidViews.add(webviewRef);
                continue;
            }

            if (v == webView) {
                exist = true;
                break;
            }
        }

        // stale references are only purged when the view is newly added
        if (!exist) {
            webViews.removeAll(invalidViews);
            webViews.add(new WeakReference<>(webView));
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1 + 1717489000194L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * destroyWebView
     *
     * @param webView webview
     */
    public static void destroyWebView(WebView webView) {
        // Detaches the view from its parent, clears its children and then destroys it, so it is
        // already out of the hierarchy when destroy runs. The cast assumes the parent is a
        // ViewGroup. The view is not removed from webViews here.
        long a = System.currentTimeMillis();
        if (webView != null) {
            // remove webview
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup viewParent = (ViewGroup) webView.getParent();
                if (viewParent != null) {
                    viewParent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * setupWebView
     *
     * @param webView webview
     * @param debug   enable debug
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean debug) {
        // Returns early on a null view or context. It also returns early if getSettings() yields
        // null, and in that case the view is neither registered nor stripped of interfaces.
        long a = System.currentTimeMillis();
        if (webView == null || context == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1 + 1717489000194L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The database directory is resolved from the application context, so the path does not
        // depend on which Activity context was passed in.
        Context appContext = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static, process-wide switch that affects every WebView in the app, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1 + 1717489000194L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        // js new window
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //cache
        settings.setAppCacheEnabled(true);
        //dom cache
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // not show zoom button
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{},new byte[]{}),
                Context.MODE_PRIVATE).getPath());
        //gps
        settings.setGeolocationEnabled(true);
        // Pinning text zoom at 100 keeps page text from scaling with the system font size.
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Registration puts the view in reach of setBlockNetworkImage.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJavascriptInterfaces(webView);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1 + 1717489000194L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps json under a decoded key, next to two decoded keys set to 0, and POSTs the serialized
     * object to url. The webView must be non-null. A null json removes that key instead of storing
     * it, because JSONObject.put drops a name mapped to null.
     */
    public static void postJsonUrl(WebView webView, String url, JSONObject json) {
        long a = System.currentTimeMillis();
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset.
        byte[] postUrl = postData.toString().getBytes();
        webView.postUrl(url, postUrl);
        // The same url and body are passed on to the analytics helper after the real POST has been
        // issued.
        SensorsDataAutoTrackHelper.postUrl2(webView,url,postUrl);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1717489000196L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
