package unnamed;

/**
 * Load callback of an own (meteor) feed ad (AdWrapper).
 */
public interface AdCallback8 extends BaseCallback<AdInstance2> {
}
