package unnamed;

/**
 * Load callback of an own (meteor) reward video (FullScreenLoader).
 */
public interface FullScreenListener extends BaseCallback<RewardAd> {
}
