package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Statistics service that ServiceHolder creates from the configured class (JsonEventReporter when none). */
public interface Component {
    void handleEvent(Context context, String eventId, JSONObject data);
}
