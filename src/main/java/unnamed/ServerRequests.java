/*
 * Sends three kinds of JSON POST requests to server addresses read from AppSettings2, and turns
 * the replies or failures into callbacks for the caller. Each post method follows the same path:
 * it refuses to send when AppHelper reports the app is not running, copies fields from its
 * argument object into a JSONObject, then builds a JsonRequest whose lambdas check the parsed
 * reply before calling the caller's success or error listener. Locally detected failures become
 * YGServerError objects from buildServerError, and getErrorCode2 and getErrorMessage read a code
 * and message back out of any VolleyError the listeners receive.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;

/**
 * Stateless helper; every member is static, so calls need no instance and share no fields.
 */
public class ServerRequests {

    /**
     * Posts the ad request fields and reports a DataRecord only when the reply parses and carries
     * a non-empty token. Both listeners may be null; a null listener just drops that outcome.
     */
    public static void postUserInfo(final Context context, final AdRequestConfig aRequestConfig, final Response.Listener<DataRecord> successListener,
                                    final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final Context localContext = AppHelper.getSafeContext(context);
        // When the app is not running, nothing is sent: the error listener gets code 2000 straight
        // away, on the caller's thread, and the method returns.
        if (!AppHelper.isAppRunning(AppHelper.getApplicationContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildServerError(2000, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String lURL = AppSettings2.getLookupValue();
        final JSONObject lParams = new JSONObject();
        if (aRequestConfig != null) {
            // A failing put skips every later put, so the request can go out with only some of its
            // fields; a null aRequestConfig sends an empty object.
            try {
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRequestConfig.getAppId());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRequestConfig.getPlacementId());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRequestConfig.getRequestId());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRequestConfig.getTag());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getTotalMemory());
            } catch (Exception ignored) {
            }
        }

        // Method 1 matches Volley's Request.Method.POST value, and the JSONObject built above is
        // the request body.
        final JsonRequest request = (JsonRequest) JsonRequest.create(localContext).setUrl(lURL).setParams(lParams).setMethod(1).setSuccessListener(response -> {
            long callbackStart = System.currentTimeMillis();
            // A reply counts as success only if parsing gives a record and its token is non-empty;
            // a record with an empty token is reported like an unparseable reply, with code 2101.
            final DataRecord data = JsonModelParser.parseAdConfig(response, true);
            if (data != null && !TextUtils.isEmpty(data.getToken())) {
                // The raw-type cast passes the DataRecord on unchanged.
                if (successListener != null) {
                    ((Response.Listener) successListener).onResponse(data);
                }
            } else if (errorListener != null) {
                errorListener.onErrorResponse(buildServerError(2101, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000722L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();

            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000722L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setConfig(new DefaultRetryPolicy(30000, 3, 1.0f)).build();
        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives a message for any error a listener receives, checked in the same order as
     * getErrorCode2 so code and message describe the same case.
     */
    public static String getErrorMessage(VolleyError error) {
        long startTime = System.currentTimeMillis();
        //Check for error
        if (error == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        // YGServerError is tested first because the errors built by buildServerError have no
        // networkResponse and would otherwise get the default message.
        if (error instanceof YGServerError) {
            String message = ((YGServerError) error).getMessage();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        } else if (error.networkResponse != null) {
            String message = error.getMessage();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Posts the reward fields and, on success, hands back the raw JSONObject instead of the parsed
     * record.
     */
    public static void postForJson(final Context context, final ConfigEntry aRewardInfo,
                                   final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final Context localContext = AppHelper.getSafeContext(context);
        // Same early exit as postUserInfo: code 2000 and no request when the app is not running.
        if (!AppHelper.isAppRunning(AppHelper.getApplicationContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildServerError(2000, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The address comes from readConfig, while postUserInfo and postForOrder read theirs from
        // other AppSettings2 getters.
        final String lURL = AppSettings2.readConfig();
        final JSONObject lParams = new JSONObject();
        if (aRewardInfo != null) {
            try {
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRewardInfo.getSource());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRewardInfo.getPriority());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRewardInfo.getName());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRewardInfo.getLabel());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRewardInfo.getCategory());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aRewardInfo.getLevel());
            } catch (Exception ignored) {
            }
        }

        final JsonRequest request = (JsonRequest) JsonRequest.create(localContext).setUrl(lURL).setParams(lParams).setMethod(1).setSuccessListener(response -> {
            long callbackStart = System.currentTimeMillis();

            // The parse serves only as a check here: any non-null DataRecord passes, with no token
            // test, and the caller receives the untouched response.
            final DataRecord data = JsonModelParser.parseAdConfig(response, true);
            if (data == null) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(buildServerError(2101, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000722L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();

            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000722L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setConfig(new DefaultRetryPolicy(30000, 3, 1.0f)).build();
        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps an error to one int code: 2100 for null or for errors with no server reply, a
     * YGServerError's own code, or else the HTTP status.
     */
    public static int getErrorCode2(VolleyError error) {
        long startTime = System.currentTimeMillis();
        //Check for error
        if (error == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2100;
        }
        if (error instanceof YGServerError) {
            // Brings back local codes such as 2000 or 2101, or the count from a non-200
            // postForOrder reply; a count of 403 returns 403 here.
            int statusCode = ((YGServerError) error).getErrorCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statusCode;
        }
        if (error.networkResponse != null) {
            // The HTTP status of the failed reply, for example 404 or 500.
            int statusCode = error.networkResponse.statusCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statusCode;
        }
        // Reached by errors with no networkResponse, such as a timeout or no connection, so they
        // share code 2100 with a null error.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2100;
    }

    /**
     * Wraps a code and message in a YGServerError so locally detected failures travel through the
     * same error listener as Volley errors.
     */
    private static YGServerError buildServerError(int code, String message) {
        long startTime = System.currentTimeMillis();
        final YGServerError err = new YGServerError();
        err.setErrorCode(code);
        err.setMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return err;
    }

    /**
     * Posts order fields and treats a reply as successful only when its parsed count equals 200;
     * any other count is returned as an error carrying that count.
     */
    public static void postForOrder(final Context context, final ConfigEntry2 aConfigInfo,
                                    final Response.Listener<ValueHolder> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final Context localContext = AppHelper.getSafeContext(context);
        if (!AppHelper.isAppRunning(AppHelper.getApplicationContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildServerError(2000, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Half of the body comes from aConfigInfo and half from AppHelper, but all of it is
        // skipped when aConfigInfo is null.
        final String lURL = AppSettings2.getConfigValue();
        final JSONObject lParams = new JSONObject();
        if (aConfigInfo != null) {
            try {
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aConfigInfo.getName());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aConfigInfo.getDescription());
                // A failure from this or any later put stops the remaining puts, and the request
                // goes out with the fields written so far.
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getResultCode());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aConfigInfo.getUrl());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aConfigInfo.getIconUrl());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getPackageVersion());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aConfigInfo.getPriority());
                lParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getElapsedTime());

            } catch (Exception ignored) {
            }
        }

        final JsonRequest request = (JsonRequest) JsonRequest.create(localContext).setUrl(lURL).setParams(lParams).setMethod(1).setSuccessListener(response -> {
            long callbackStart = System.currentTimeMillis();
            //Check for data
            final ValueHolder data = JsonModelParser.parseRewardInfo(response);
            if (data != null) {
                // 200 means success
                final int count = data.getCount();
                // Any count other than 200, say 500, becomes a YGServerError with code 500 and the
                // record's label as its message.
                if (count == 200) {
                    if (successListener != null) {
                        successListener.onResponse(data);
                    }
                } else {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(buildServerError(data.getCount(), data.getLabel()));
                    }
                }
            } else if (errorListener != null) {
                errorListener.onErrorResponse(buildServerError(2101, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000722L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();

            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000722L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setConfig(new DefaultRetryPolicy(30000, 3, 1.0f)).build();
        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
