/*
 * Binds the base callback type to FullVideoAd results and declares no members of its own.
 */
package unnamed;

public interface ResultListener extends BaseCallback<FullVideoAd> {
}
