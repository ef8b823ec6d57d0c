package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** A service the SDK hands its events to (set with AdConfig6.Builder.setEventDispatcherClass). */
public interface AdService {

    void onEvent(Context context, String event, JSONObject data);
}
