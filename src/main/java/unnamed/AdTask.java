package unnamed;

/**
 * Load strategy of an ad chain (AbstractAdChain.setStrategy): waterfall (AdLoadHandler), automatic fill
 * (AdLoadScheduler) or direct bidding (BiddingAdLoader2). The chain starts it, arms its timeout, and tells it when
 * the chain finished, may go on, or is released.
 */
public interface AdTask {
    /** Prepares the start; false when there is nothing to load and the strategy went on by itself. */
    boolean tryStart();

    /** What runs when the chain's load time is up. */
    Runnable getTimeoutRunnable();

    /** Every loader of the chain is done. */
    void finish();

    /** The chain may go on: pick the best loaded ad or clear the head, then load on. */
    void proceed();

    /** Runs the strategy's own request (none for a plain waterfall). */
    void execute();

    /** Hands over to the parent chain, or loads on without a ready ad. */
    void onTimeout();
}
