package unnamed;

/**
 * Ad event listener that CombinedAdListener joins with the ad listener (AdListener3). No file calls a
 * member of it.
 */
public interface AdEventListener {
}
