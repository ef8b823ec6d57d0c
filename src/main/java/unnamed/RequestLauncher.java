package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RequestLauncher {

    public static void fetchItems(Context context, SessionTracker session, final ApiCallbacks.JsonSuccessListener<RewardInfo> onSuccess, final ApiCallbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        AdErrorParser.postForOrder(context, session, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void fetchDetails(Context context, AdContext user, final ApiCallbacks.JsonSuccessListener<AdConfig> onSuccess, final ApiCallbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        AdErrorParser.postUserInfo(context, user, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void fetchJson(Context context, StatHolderFactory stats, final ApiCallbacks.JsonSuccessListener<JSONObject> onSuccess, final ApiCallbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        AdErrorParser.postForJson(context, stats, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
