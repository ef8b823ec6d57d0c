package unnamed;

/**
 * Listener of an own (meteor) feed ad (AdWrapper).
 */
public interface AdData3 extends AdData2 {
}
