/*
 * Builds a JSON body from four string arguments, each under its own decoded key, and sends it with
 * the application context to ApiUrls.logoutUrl through the inherited send, passing the callback
 * along for the response.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 将四个字符串参数组装为 JSON 并发送请求。
 */
public class JsonPostRequest2 extends DefaultJsonRequest<Object> {

    public void sendRequest(String userName, String iconUrl, String location,
            String description, AdCallback6<Object> callback) {

        final long timeS = System.currentTimeMillis();
        JSONObject paramsMap = new JSONObject();
        // Any exception while filling the object is only printed, and the request is still sent
        // with whatever keys were added before the failure.
        try {
            paramsMap.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), userName);
            paramsMap.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), iconUrl);
            paramsMap.put(StringDecoder.decode(
                    new byte[] {}, new byte[] {}),
                    location);
            paramsMap.put(StringDecoder.decode(new byte[] {},
                    new byte[] {}), description);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String paramsStr = paramsMap.toString();
        // send runs even when arguments are null; with org.json, put with a null value removes the
        // key, so such fields are missing from the body.
        send(AppBootstrap.getApplication(),
                ApiUrls.logoutUrl, paramsStr, callback);
        final long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }
}
