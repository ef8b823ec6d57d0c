/*
 * Sends JSON POST requests over a shared OkHttpClient and reports their results to Volley-style
 * listeners. postJson builds one header whose value is a JSON object of device info, a timestamp
 * and a signature made by Convert.sign over those fields. It wraps the payload in an outer object,
 * encodes it with Convert.encode and enqueues the call. The response body is decoded with
 * Convert.decode and parsed, and a code field chooses between success and a YGServerError. Every
 * listener call is posted to the main thread and is preceded by logResponse or logFailure, which
 * write verbose logs only while LogUtils is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientHelper {
    /**
     * Tag for all verbose log lines written by the print methods.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{},
        new byte[]{});
    /**
     * Built lazily by getClient and then shared by every postJson call.
     */
    private static OkHttpClient client;

    /**
     * Logs a completed exchange by delegating to printResponse. postJson passes the header JSON
     * string as the url argument.
     */
    public static void logResponse(Call call, String url, JSONObject requestBody,
        JSONObject response) {
        final long startTimeMillis = System.currentTimeMillis();
        printResponse(call, url, requestBody, response);
        long timeOutTime = System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717489000831L) {
            System.out.println(timeOutTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the request method, the URL, the request body (an empty string when null), the url
     * argument and the exception message, framed by fixed lines. It does nothing while LogUtils is
     * disabled.
     */
    private static void printFailure(@NonNull Call call, String url, JSONObject requestBody,
        Exception e) {
        final long startTimeMillis = System.currentTimeMillis();
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Method and URL are read from the actual OkHttp request, not from the arguments.
            Request request = call.request();
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + request.method());
            LogUtils.logVerbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtils.logVerbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                    requestBody == null ? "" : requestBody.toString()));
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + url);
            LogUtils.logVerbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeOutTime = System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717489000831L) {
            System.out.println(timeOutTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of logResponse, delegating to printFailure.
     */
    public static void logFailure(Call call, String url, JSONObject requestBody, Exception e) {
        final long startTimeMillis = System.currentTimeMillis();
        printFailure(call, url, requestBody, e);
        long timeOutTime = System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717489000831L) {
            System.out.println(timeOutTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns right after enqueueing, and the listeners fire later on the main thread.
     * successListener receives only an inner object of the response, while errorListener receives
     * a YGServerError for a nonzero code and a VolleyError or ParseError for transport, empty-body
     * or parse failures.
     */
    public static void postJson(Context context, String url, JSONObject requestBody,
        com.android.volley.Response.Listener<JSONObject> successListener,
        com.android.volley.Response.ErrorListener errorListener) {
        final long startTimeMillis = System.currentTimeMillis();
        // Device info plus a timestamp, sent as a request header
        JSONObject header = DeviceInfo5.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing, so it is covered by the signature. If either
            // put throws JSONException it is swallowed, and the header is sent without the missing
            // fields.
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis());
            String signingKey = Convert.sign(header);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                signingKey);
        } catch (JSONException ignored) {
        }

        // Kept as a final string so the callbacks can pass it to the log methods.
        final String headerJSONString = header.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value contain characters outside ASCII, which OkHttp's
        // plain add would reject.
        headerBuilder.addUnsafeNonAscii(
            StringDecoder.decode(new byte[]{}, new byte[]{}), headerJSONString);

        Request.Builder builder = new Request.Builder().url(url).headers(headerBuilder.build());
        // With a null requestBody no body is attached, so OkHttp's builder defaults to a GET
        // request.
        if (requestBody != null) {
            // The payload is wrapped in an outer object and encoded before sending
            JSONObject model = new JSONObject();
            try {
                // A failure here is only printed, leaving model empty, and the empty object is
                // still encoded and sent.
                model.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    requestBody);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            MediaType mediaType = MediaType.parse(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The media type comes from a decoded string; the body is the encoded text of the
            // wrapped model.
            RequestBody body = RequestBody.create(mediaType,
                Convert.encode(model.toString()));
            builder.post(body);
        }

        Request request = builder.build();
        // The callback runs on an OkHttp background thread, which is why each listener call is
        // handed to ThreadUtils2.postToMainThread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                final long startTimeMillis = System.currentTimeMillis();
                // With a null errorListener a network failure is neither logged nor reported.
                if (errorListener != null) {
                    ThreadUtils2.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            final long startTimeMillis = System.currentTimeMillis();
                            logFailure(call, headerJSONString, requestBody, e);
                            // Only the exception message is kept, so the VolleyError carries no
                            // cause.
                            errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                            long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                            if (timeOutTime > 1717489000831L){
                                System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }

                long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                if (timeOutTime > 1717489000831L){
                    System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                final long startTimeMillis = System.currentTimeMillis();
                // Any exception from reading, decoding or parsing the body falls through to the
                // catch below.
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() consumes the body, so it can be read only once.
                        String content = Convert.decode(body.string());
                        JSONObject responseJSON = new JSONObject(content);
                        // optInt yields 0 when the field is missing or not numeric. A response
                        // without a code field is therefore treated as success.
                        int errorCode = responseJSON.optInt(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A code of 0 means success
                        if (errorCode == 0) {
                            // Logging happens inside the posted runnable, so with a null
                            // successListener a successful response is not logged.
                            if (successListener != null) {
                                ThreadUtils2.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final long startTimeMillis = System.currentTimeMillis();
                                        logResponse(call, headerJSONString, requestBody,
                                            responseJSON);
                                        // optJSONObject returns null when the named field is
                                        // missing or not an object, so the listener may receive
                                        // null.
                                        successListener.onResponse(
                                            responseJSON.optJSONObject(StringDecoder.decode(
                                                new byte[]{}, new byte[]{})));
                                        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                                        if (timeOutTime > 1717489000831L){
                                            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                            }
                        } else {
                            // optString yields an empty string when the message field is absent;
                            // the code and message are copied into the YGServerError.
                            String message = responseJSON.optString(StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(errorCode);
                            serverError.setMessage(message);

                            if (errorListener != null) {
                                ThreadUtils2.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final long startTimeMillis = System.currentTimeMillis();
                                        logResponse(call, headerJSONString, requestBody,
                                            responseJSON);
                                        errorListener.onErrorResponse(serverError);
                                        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                                        if (timeOutTime > 1717489000831L){
                                            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError wrapping a
                        // NullPointerException.
                        NullPointerException exception = new NullPointerException(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError error = new ParseError(exception);
                        // The error takes the exception's stack trace so that logs point at where
                        // it was created.
                        error.setStackTrace(exception.getStackTrace());

                        if (errorListener != null) {
                            ThreadUtils2.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    final long startTimeMillis = System.currentTimeMillis();
                                    logFailure(call, headerJSONString, requestBody, exception);
                                    errorListener.onErrorResponse(error);
                                    long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                                    if (timeOutTime > 1717489000831L){
                                        System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only while logging is enabled, unlike the
                    // exception in ApiRequester.
                    if (LogUtils.getEnabled()) {
                        e.printStackTrace();
                    }
                    // Decode and JSON errors alike reach the listener as a ParseError carrying the
                    // original stack trace.
                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils2.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                final long startTimeMillis = System.currentTimeMillis();
                                logFailure(call, headerJSONString, requestBody, e);
                                errorListener.onErrorResponse(error);
                                long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                                if (timeOutTime > 1717489000831L){
                                    System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                }
                long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
                if (timeOutTime > 1717489000831L){
                    System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717489000831L){
            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the client on first call with a 30-second connect timeout, an event listener factory
     * from TimingEventListener and retry on connection failure, then reuses it. No lock guards the
     * null check.
     */
    public static OkHttpClient getClient() {
        final long startTimeMillis = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .eventListenerFactory(TimingEventListener.get())
                .retryOnConnectionFailure(true)
                .build();
        }
        OkHttpClient okHttpClient = client;
        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717489000831L){
            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * Success counterpart of printFailure: it logs the same request fields plus the parsed
     * response object, and writes nothing while LogUtils is disabled.
     */
    private static void printResponse(@NonNull Call call, String url, JSONObject requestBody,
        JSONObject response) {
        final long startTimeMillis = System.currentTimeMillis();
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + request.method());
            LogUtils.logVerbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null request body is logged as an empty string rather than the text null.
            LogUtils.logVerbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody ==
                    null ? "" : requestBody.toString()));
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + url);
            LogUtils.logVerbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717489000831L){
            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
