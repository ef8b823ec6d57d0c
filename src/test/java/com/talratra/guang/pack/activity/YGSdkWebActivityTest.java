package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YGSdkWebActivityTest {

    /** What the page runs: _dsbridge.call(method, args) on the object the bridge exposes to it. */
    private static String call(Object bridge, String method, String args) throws Exception {
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    /**
     * The SDK's web screen loads its page with the JS bridge: the page's calls reach SdkJsBridge by name and
     * asynchronous answers go back to the page's callback; a name the bridge does not open to pages is refused.
     */
    @Test
    public void pageCallsReachTheSdkBridgeByNameAndAnswersReturnToThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra(YGSdkWebActivity.EXTRA_URL, "https://example.com/task.html");
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/task.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");

        // the page asks to show an ad it never loaded: "false" comes back to its callback
        String answer = call(bridge, "showAd", "{\"data\":{\"\":\"10001\"},\"_dscbstub\":\"cb7\"}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("cb7(\"false\")"));

        // a call that wants no answer (no callback) is still carried out
        assertEquals(0, new JSONObject(call(bridge, "dismissAd", "{\"data\":{}}")).getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();

        // a synchronous call hands its value back at once
        assertEquals(false, new JSONObject(call(bridge, "isPackageInstalled", "{\"data\":{}}")).get("data"));
        assertEquals(-1, new JSONObject(call(bridge, "noSuchMethod", "{\"data\":{}}")).getInt("code"));
        // only the bridge's @JavascriptInterface methods are open to the page
        assertEquals(-1, new JSONObject(call(bridge, "equals", "{\"data\":{}}")).getInt("code"));
    }
}
