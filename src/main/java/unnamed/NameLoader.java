package unnamed;

import android.content.Context;

/**
 * Loads the selected name sent with the login request (ApiReporter) and handed to the user-state callbacks
 * (a non-empty name turns the user's feature on). Nothing in the app supplies a name yet, so it stays empty.
 */
public class NameLoader {
    private static final NameLoader INSTANCE = new NameLoader();
    private volatile String selectedName;

    public interface Callback {
        void onName(String name);
    }

    public static NameLoader getInstance() {
        return INSTANCE;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void request(Context context, Callback callback) {
        if (callback != null) {
            callback.onName(selectedName);
        }
    }
}
