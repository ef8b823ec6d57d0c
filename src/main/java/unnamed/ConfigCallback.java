package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Answer of AppConfigManager.getConfigAsync: the user config, or why it could not be loaded.
 */
public interface ConfigCallback {
    void onSuccess(UserInfo config);

    void onFailure(String message);
}
