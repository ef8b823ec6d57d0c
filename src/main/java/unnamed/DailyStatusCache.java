/*
 * Answers a boolean status from the server at most once per UTC day. queryStatus returns the
 * cached value when one was stored on the same day; otherwise it posts a request through
 * ApiRequester, and handleResponse stores the answer. initialize clears the cache and reports the
 * device id. A request error hands false to the callback but caches nothing, so the next call
 * requests again.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 按天缓存的服务端状态查询
 */
public class DailyStatusCache implements DailyStatusProvider {
    /**
     * handleResponse writes all three fields together, and initialize clears them.
     */
    private boolean loaded = false;
    private long lastLoadTime = 0; // 上次加载时间
    private Boolean cachedResult;

    @Override
    public void initialize(Context context) {
        long timeMillis = System.currentTimeMillis();
        // 重置状态
        loaded = false;
        lastLoadTime = 0;
        cachedResult = null;

        DeviceReporter.reportWithDeviceId(context);

        long totalTime = System.currentTimeMillis() - timeMillis;
        if (totalTime > 1717488999686L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryStatus(ResultCallback<Boolean> callback) {
        long timeMillis = System.currentTimeMillis();
        // The cached path needs a stored non-null result from the same day and a non-null
        // callback. With a null callback the code falls through to a network request even when the
        // cache is valid.
        if (loaded && cachedResult != null) {
            if (lastLoadTime > 0 && isSameDay(lastLoadTime) && callback != null) {
                callback.onSuccess(cachedResult);
                long totalTime = System.currentTimeMillis() - timeMillis;
                if (totalTime > 1717488999685L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        ApiRequester requester = new ApiRequester(AppBootstrap.getApplication());

        Response.Listener<JSONObject> listener =
                (JSONObject response) -> handleResponse(callback, response);

        // Errors are reported as FALSE through onSuccess and leave the cache unchanged.
        Response.ErrorListener errorListener = (VolleyError error) -> {
            long timeMillis1 = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(Boolean.FALSE);
            }
            long totalTime = System.currentTimeMillis() - timeMillis1;
            if (totalTime > 1717488999686L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // 发起请求
        requester.postRequest(listener, errorListener);

        long totalTime = System.currentTimeMillis() - timeMillis;
        if (totalTime > 1717488999685L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(ResultCallback<Boolean> callback, JSONObject response) {
        long timeMillis2 = System.currentTimeMillis();
        boolean result = false;
        String keyParam6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyParam7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only when keyParam6 is present is keyParam7 read, and optBoolean defaults to false if
        // that value is missing or not a boolean.
        if (response.has(keyParam6)) {
            result = response.optBoolean(keyParam7, false);
        }
        // 更新缓存
        loaded = true;
        lastLoadTime = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }
        long totalTime = System.currentTimeMillis() - timeMillis2;
        if (totalTime > 1717488999686L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Truncates both times to multiples of 86,400,000 ms, which are UTC day starts, and ignores
     * the local time zone. For example, 86,399,999 and 86,400,000 fall on different days.
     */
    private boolean isSameDay(long timestamp) {
        long timeMillis3 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long t1 = now - (now % (24 * 60 * 60 * 1000));
        long t2 = timestamp - (timestamp % (24 * 60 * 60 * 1000));
        boolean ret = t1 == t2;
        long totalTime = System.currentTimeMillis() - timeMillis3;
        if (totalTime > 1717488999686L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
