package unnamed;

/**
 * Load callback of an own (meteor) ad (AdLoader2.loadAd): the ad answered (onLoaded), its material is
 * cached and it can be shown (onSuccess), or it failed (onFail).
 */
public interface BaseCallback<T extends AdInfo3> {

    void onLoaded(AdInfo3 ad);

    void onSuccess(AdInfo3 ad);

    void onFail(int code, String message);
}
