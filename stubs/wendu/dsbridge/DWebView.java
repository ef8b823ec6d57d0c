/**
 * Stand-in for the DSBridge library's DWebView: a WebView that exposes registered Java objects to the page.
 * The page calls _dsbridge.call("namespace.method", argJson); the call goes to the public @JavascriptInterface method of that name
 * on the object registered under the namespace ("" when none), with the parsed argument, and for methods
 * with a CompletionHandler parameter, a handler that hands the result back to the page's callback.
 * Results are returned as {"code":0,"data":...}; an unknown method answers {"code":-1}.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";
    private static final String DATA_KEY = "data";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script, null);
    }

    /** Makes the object's methods callable from the page as "namespace.method" (or "method" for no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javascriptObjects.remove(namespace == null ? "" : namespace);
    }

    /**
     * Calls the registered method by name, as the page would. Returns the method's result (for a method with a
     * CompletionHandler, what it returns itself, usually nothing).
     */
    public Object callHandler(String methodName, Object arg, CompletionHandler<?> handler) throws Exception {
        String namespace = "";
        String name = methodName;
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            name = methodName.substring(dot + 1);
        }
        Object target = javascriptObjects.get(namespace);
        if (target == null) {
            throw new NoSuchMethodException(methodName);
        }
        Method withHandler = find(target.getClass(), name, 2);
        if (withHandler != null) {
            return withHandler.invoke(target, arg, handler);
        }
        Method plain = find(target.getClass(), name, 1);
        if (plain != null) {
            return plain.invoke(target, arg);
        }
        throw new NoSuchMethodException(methodName);
    }

    private static Method find(Class<?> type, String name, int parameters) {
        for (Method method : type.getMethods()) {
            // like the library, only methods marked @JavascriptInterface are open to the page
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterTypes().length == parameters
                    && (parameters == 1 || CompletionHandler.class.isAssignableFrom(method.getParameterTypes()[1]))) {
                return method;
            }
        }
        return null;
    }

    private void runScript(final String script) {
        mainHandler.post(() -> evaluateJavascript(script));
    }

    private static String quote(Object value) {
        if (value == null) {
            return "null";
        }
        return JSONObject.quote(String.valueOf(value));
    }

    /** The object the page sees as _dsbridge. */
    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argJson) {
            JSONObject result = new JSONObject();
            try {
                Object arg = null;
                String callback = null;
                if (argJson != null && !argJson.isEmpty()) {
                    JSONObject args = new JSONObject(argJson);
                    Object data = args.opt(DATA_KEY);
                    arg = data instanceof String ? parse((String) data) : data;
                    callback = args.optString(CALLBACK_KEY, null);
                    if (callback != null && !callback.matches("[A-Za-z_$][A-Za-z0-9_$]*")) {
                        callback = null;
                    }
                }
                // like the library, an async method always gets a handler; without a page callback it answers no one
                CompletionHandler<Object> handler = new PageCallback(callback);
                Object value = callHandler(methodName, arg, handler);
                result.put("code", 0);
                if (value != null) {
                    result.put("data", value);
                }
            } catch (Exception e) {
                try {
                    result.put("code", -1);
                } catch (Exception ignored) {
                    // put of a plain int does not fail
                }
            }
            return result.toString();
        }

        private Object parse(String text) {
            try {
                return new JSONTokener(text).nextValue();
            } catch (Exception e) {
                return text;
            }
        }
    }

    /** Hands a result or progress back to the page's callback function. */
    private class PageCallback implements CompletionHandler<Object> {

        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            if (callback == null) {
                return;
            }
            runScript("try{" + callback + "(" + quote(retValue) + ");delete window." + callback + ";}catch(e){}");
        }

        @Override
        public void complete() {
            complete(null);
        }

        @Override
        public void setProgressData(Object value) {
            if (callback == null) {
                return;
            }
            runScript("try{" + callback + "(" + quote(value) + ");}catch(e){}");
        }
    }
}
