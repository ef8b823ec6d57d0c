package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Waits for the user info: called once it is loaded, or with a message if loading failed.
 */
public interface UserInfoListener {

    void onUserInfo(UserInfo userInfo);

    void onFail(String message);
}
