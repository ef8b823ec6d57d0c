package unnamed;

/**
 * Answer of an own (meteor) bid-price request (AdLoader3.loadExpressAd): the price, or the failure.
 */
public interface AdLoadListener2 {
    void onSuccess(ValueHolder result);
    void onFail(int code, String message);
}
