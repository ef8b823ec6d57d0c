package unnamed;

/**
 * Answer of AppConfigManager.requestSettings: the app settings, or why they could not be loaded.
 */
public interface SettingsCallback {
    void onSuccess(AppSettings settings);

    void onFailure(String message);
}
