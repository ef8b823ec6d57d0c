/*
 * Merges AdEventListener and AdListener3 into one type, so a single object can serve as both.
 */
package unnamed;

public interface CombinedAdListener extends AdEventListener, AdListener3 {}
