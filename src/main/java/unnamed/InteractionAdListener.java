package unnamed;

/**
 * Listener of an own (meteor) interstitial ad (SigmobInterstitialAd).
 */
public interface InteractionAdListener extends AdData2 {
}
