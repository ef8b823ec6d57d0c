/*
 * Routes an incoming JSON message and builds or copies values between intents and JSON objects.
 * routeMessage reads an inner object to set the channel and pending tag and, when a boolean flag
 * is set, to open the configured buy activity. It then offers the raw string to up to two handlers
 * resolved by reflection when the class loads, and falls back to UrlDispatcher when neither
 * reports it handled. The other methods are independent helpers that share no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionRouter {

    /**
     * Resolved once in the static initializer and left null if the class or method lookup fails;
     * routeMessage then skips it. The target must be static, take (Context, String) and return a
     * boolean, because it is invoked with a null receiver and the result is cast to boolean.
     */
    private static Method primaryMethod;
    private static Method fallbackMethod;

    static {
        try {
            // Each lookup sits in its own try block, so a failure resolving the primary handler
            // does not stop the fallback from being resolved.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {}
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {}
    }

    /**
     * Writes nothing when the intent is null or the title is null or empty. Content is added only
     * when it is non-empty, so content is never written without a title.
     */
    public static void putExtras(Intent intent, String title, String content) {
        long start = System.currentTimeMillis();
        if (intent != null && !TextUtils.isEmpty(title)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000166L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000166L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * eventId is put before the input is parsed. If inputJson is not valid JSON, the JSONException
     * is printed and the object is returned with only the eventId key, not the input object.
     */
    public static String buildJsonPayload(String eventId, String inputJson) {
        long start = System.currentTimeMillis();
        JSONObject rootObj = new JSONObject();
        try {
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            JSONObject inputObj = new JSONObject(inputJson);
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = rootObj.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000166L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * optString returns an empty string when the key is absent, so the extra is still written, as
     * "", rather than left out.
     */
    public static void putJsonExtra(Intent intent, JSONObject obj) {
        long start = System.currentTimeMillis();
        if (intent != null && obj != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000166L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void routeMessage(Context context, String jsonString) {
        long start = System.currentTimeMillis();
        boolean isHandled = false;
        try {
            // Any failure in this block is swallowed. Malformed JSON or a failed activity start
            // still lets the reflective handlers and the dispatcher below receive the same string.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject innerObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (innerObj != null) {
                String channel = innerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channel)) {
                    AppBootstrap.setChannel(channel);
                }
                // The pending tag is set even when the key is absent. In that case optString
                // yields "", which replaces any earlier tag, unlike the channel, which is only set
                // when non-empty.
                EventTracker2.setPendingTag(innerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean needsBuyScreen = innerObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (needsBuyScreen) {
                    if (AppBootstrap.getSettings() != null && AppBootstrap.getSettings().getInnerBuy() != null) {
                        Intent buyIntent = new Intent(context, AppBootstrap.getSettings().getInnerBuy());
                        // NEW_TASK is needed because the context may not be an Activity, and
                        // starting an activity from such a context without this flag throws.
                        buyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(buyIntent);
                    }
                }
            }
        } catch (Exception ignored) {}

        // Try the reflectively resolved handlers first, then fall back to the dispatcher
        try {
            if (primaryMethod != null) {
                // If the invoke throws, or returns null so that the unboxing cast fails, isHandled
                // stays false and the fallback handler is tried next.
                isHandled = (boolean) primaryMethod.invoke(null, context, jsonString);
            }
        } catch (Exception ignored) {}

        try {
            if (!isHandled && fallbackMethod != null) {
                isHandled = (boolean) fallbackMethod.invoke(null, context, jsonString);
            }
        } catch (Exception ignored) {}

        // The dispatcher is reached only when neither reflective handler returned true, and it
        // receives the whole raw JSON string.
        if (!isHandled) {
            UrlDispatcher.tryHandleUrl(context, jsonString);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000166L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
