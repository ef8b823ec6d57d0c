/*
 * Sends JSON POST requests built with JsonRequest and overrides obtainKey and getBaseUrl. Each
 * post method fills a JSONObject under decoded keys, runs a decoded URL through encryptString,
 * attaches the caller's listeners and a retry policy, and calls send. A JSONException raised while
 * filling the payload skips the request and goes to the failure listener. Every method times its
 * own body and prints the elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;

public class JsonApiClient extends NetworkRequestBase {
  public JsonApiClient(Context context) {
    super(context);
  }

  /**
   * Posts a JSON object holding the two values, each under its own key.
   */
  public void postWithTwoParams(final String first, final String second, Response.Listener<JSONObject> success, Response.ErrorListener failure) {
    long startTime = System.currentTimeMillis();

    String url = encryptString(StringCache.decode(new byte[]{}, new byte[]{}));

    JSONObject payload = new JSONObject();
    try {
      payload.put(StringCache.decode(new byte[]{}, new byte[]{}), first);
      payload.put(StringCache.decode(new byte[]{}, new byte[]{}), second);

      // Method code 1 is the value of Volley's Request.Method.POST. The retry policy waits 15000
      // ms and allows one retry; with backoff multiplier 1.0, Volley grows the timeout to 15000 +
      // 15000 × 1.0 = 30000 ms for that retry.
      JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
          .setUrl(url)
          .setParams(payload)
          .setSuccessListener(success)
          .setErrorListener(failure)
          .setMethod(1)
          .setConfig(new DefaultRetryPolicy(15000, 1, 1.0f))
          .build();
      request.send();
    } catch (JSONException e) {
      // With a null failure listener, a payload error is dropped and the caller is told nothing.
      if (failure != null) {
        failure.onErrorResponse(new VolleyError(e));
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    // This check runs after the request is sent or the error is reported, so it only decides
    // whether the timing is printed.
    if (elapsed > 1717489000343L) {
      System.out.println(elapsed + StringCache.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Posts a JSON object holding the single value under its key.
   */
  public void postWithParam(final String value, Response.Listener<JSONObject> success, Response.ErrorListener failure) {
    long startTime = System.currentTimeMillis();

    String url = encryptString(StringCache.decode(new byte[]{}, new byte[]{}));

    JSONObject payload = new JSONObject();
    try {
      payload.put(StringCache.decode(new byte[]{}, new byte[]{}), value);

      JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
          .setUrl(url)
          .setParams(payload)
          .setSuccessListener(success)
          .setErrorListener(failure)
          .setMethod(1)
          .setConfig(new DefaultRetryPolicy(15000, 1, 1.0f))
          .build();
      request.send();
    } catch (JSONException e) {
      if (failure != null) {
        failure.onErrorResponse(new VolleyError(e));
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000343L) {
      System.out.println(elapsed + StringCache.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public String obtainKey() {
    long startTime = System.currentTimeMillis();

    // The result is DeviceInfo5.getScreenMode returned unchanged; the timing around it only adds
    // output.
    String result = DeviceInfo5.getScreenMode();

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000343L) {
      System.out.println(elapsed + StringCache.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  @Override
  public String getBaseUrl() {
    long startTime = System.currentTimeMillis();

    String result = StringCache.decode(new byte[]{}, new byte[]{});

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000343L) {
      System.out.println(elapsed + StringCache.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }
}
