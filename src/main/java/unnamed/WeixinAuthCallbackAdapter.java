package unnamed;

/**
 * A WeChat sign-in callback that does nothing; callers override what they need.
 */
public class WeixinAuthCallbackAdapter implements LoadCallback2 {
    @Override
    public void onSuccess(AdInfo4 userInfo) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String error) {
    }
}
