/*
 * Passes a URL or JSON string through a fixed handler chain. The chain is built once in the static
 * initializer, in the order SdkWebHandler, JsonFlagChecker, AdSkipFilter, LaunchActivityHandler.
 * tryHandleUrl gives the input to the head of the chain and returns the chain's boolean result.
 */
package unnamed;

import android.content.Context;

public class UrlDispatcher {

    /**
     * Head of the chain; the later links are reachable only through the setNext calls below.
     */
    private static AbstractChainHandler handlerChain;
    static {
        AbstractChainHandler sdkWebHandler = new SdkWebHandler();
        handlerChain = sdkWebHandler;
        AbstractChainHandler handlerJsonFlag = new JsonFlagChecker();
        handlerChain.setNext(handlerJsonFlag);
        AbstractChainHandler adSkipFilter = new AdSkipFilter();
        handlerJsonFlag.setNext(adSkipFilter);
        AbstractChainHandler launchActivityHandler = new LaunchActivityHandler();
        adSkipFilter.setNext(launchActivityHandler);
    }

    public static boolean tryHandleUrl(Context context, String loadUrl) {
        long performanceCheckTime0 = System.currentTimeMillis();
        // Only the head is called; how the input moves between links is up to
        // AbstractChainHandler.handle.
        boolean r = handlerChain.handle(context, loadUrl);
        long performanceCheckTime1 = System.currentTimeMillis();
        if (performanceCheckTime1 - performanceCheckTime0 > 1717489000165L){ System.out.println(performanceCheckTime1 - performanceCheckTime0 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r ;
    }


}
