/*
 * Posts report strings to a server as JSON bodies through JsonRequest, using the context and URL
 * handling inherited from NetworkRequestBase. Each send method puts two fields into a JSONObject,
 * turns a fixed decoded path into a full URL through encryptString, then builds and sends the
 * request without waiting. encryptString passes three inputs to DeviceInfo5.buildSignature: a
 * value that getCachedBaseUrl picks by AppConfig mode, the fixed value from getBaseUrl, and the
 * path. The success and error listeners do no work besides timing themselves, so callers never
 * learn the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * 网络上报客户端
 * 处理上报到服务器的网络请求
 */
public class NetworkReportClient extends NetworkRequestBase {

    public NetworkReportClient(Context context) {
        super(context);
    }

    /**
     * Reads the AppConfig module's mode on every call, so a mode change affects the next request;
     * nothing is held between calls.
     */
    private String getCachedBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result;
        // Only mode 0 selects the first value; every other mode, negative ones included, selects
        // the second.
        if (0 == ModuleRegistry.getModule(AppConfig.class).getMode()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - startTime;
            // Elapsed milliseconds are printed only when they exceed this fixed threshold; the
            // same pattern closes every method in this file.
            if (__duration > 1717489000331L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public String encryptString(String path) {
        long startTime = System.currentTimeMillis();
        // Java evaluates arguments left to right, so the AppConfig mode is read before getBaseUrl
        // runs. With the mode at 0, the first of the two mode values reaches buildSignature.
        String result = DeviceInfo5.buildSignature(getCachedBaseUrl(), getBaseUrl(), path);
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - startTime;
            if (__duration > 1717489000331L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }


    /**
     * Sends a report whose first field is the constant 2; sendReportWithCode is the variant that
     * derives that field from a dispatch code.
     */
    public void sendReport(String report) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put before it. On Android a null report removes the second key rather than storing null.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Routing the path through encryptString gives a URL whose signature covers both base
        // values.
        String url = encryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Method code 1 matches Volley's POST constant. send() queues the request, and this method
        // returns before any response arrives.
        JsonRequest.create(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setSuccessListener(new Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - startTime;
                            if (__duration > 1717489000330L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The response is cast to JSONObject, so a success payload of any other
                        // type throws ClassCastException when it is delivered.
                        handleResponse((JSONObject) response);
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - startTime;
                            if (__duration > 1717489000330L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - startTime;
                            if (__duration > 1717489000330L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .build()
                .send();
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - startTime;
            if (__duration > 1717489000331L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same flow as sendReport, except that the first field holds
     * EventReporter.getModeLabel(dispatchCode) rather than the constant 2.
     */
    public void sendReportWithCode(String report, int dispatchCode) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter.getModeLabel(dispatchCode));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = encryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonRequest.create(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setSuccessListener(new Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - startTime;
                            if (__duration > 1717489000330L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - startTime;
                            if (__duration > 1717489000330L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - startTime;
                            if (__duration > 1717489000330L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .build()
                .send();
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - startTime;
            if (__duration > 1717489000331L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - startTime;
            if (__duration > 1717489000331L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

}
