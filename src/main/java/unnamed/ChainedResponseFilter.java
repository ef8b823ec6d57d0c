/*
 * Delegates the intercept decision to the wrapped filter; a null next filter always lets the event
 * through.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 过滤器链的一节：把判定交给下一个过滤器，没有下一个时不拦截
 */
public class ChainedResponseFilter implements ResponseFilter {
    private final ResponseFilter next;

    public ChainedResponseFilter(ResponseFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldIntercept(String eventName, JSONObject data) {
        return next != null && next.shouldIntercept(eventName, data);
    }
}
