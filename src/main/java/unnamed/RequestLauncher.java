package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class RequestLauncher {

    public static void fetchItems(Context context, SessionTracker session, final Response.Listener<RewardInfo> onSuccess, final Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        AdErrorParser.postForOrder(context, session, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void fetchDetails(Context context, AdContext user, final Response.Listener<AdConfig> onSuccess, final Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        AdErrorParser.postUserInfo(context, user, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void fetchJson(Context context, StatHolderFactory stats, final Response.Listener<JSONObject> onSuccess, final Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        AdErrorParser.postForJson(context, stats, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
