package unnamed;

/**
 * Show listener of the own (meteor) splash ad (AdViewWrapper; SplashAdapter sets one): errors, skip,
 * click, close and the video's start, end and resume.
 */
public interface AdRequest4 extends AdData2 {

    void onAdError(int code, String message);

    void onAdFailed(int code, String message);

    void onAdSkip();

    void onVideoStart();

    void onVideoComplete();

    void onAdResumed();
}
