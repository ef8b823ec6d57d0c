package unnamed;

/**
 * Ad event listener that CombinedAdListener joins with the ad listener (AdListener3).
 */
public interface AdEventListener {
}
