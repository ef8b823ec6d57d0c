package unnamed;

/**
 * Load callback of an own (meteor) interstitial (SigmobInterstitialAd).
 */
public interface AdCallback2 extends BaseCallback<InteractionAd> {
}
