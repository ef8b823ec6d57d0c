/*
 * Dispatches a button identifier along a chain of handlers. Each handler first tries
 * handleLocally, and when that returns false it forwards the request to the handler in next, until
 * one returns true or the chain ends. Links are made with setNext before handle is called, and the
 * chain reaches only as far as those links go.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {
    
    /**
     * Public, so it can be set directly as well as through setNext; null marks the end of the
     * chain.
     */
    public ChainHandler next;
    
    /**
     * Subclasses return true to stop the chain at this handler, or false to pass the request on.
     */
    public abstract boolean handleLocally(Context context, String buttonId);
    
    @Override
    public void setNext(ChainHandler mHandler) {
        long currentTimeMillis = System.currentTimeMillis();
        this.next = mHandler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000166L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public ChainHandler getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainHandler next = this.next;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000166L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }
    
    @Override
    public boolean handle(Context context, String buttonId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Local handling takes priority: when it succeeds, next is never consulted.
        if (handleLocally(context, buttonId)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000166L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (this.next != null) {
            // The rest of the chain's answer is returned unchanged, so true means some later
            // handler accepted the request.
            boolean handled = this.next.handle(context, buttonId);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000166L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000166L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when this handler declined and no next handler is linked, so the request
        // counts as unhandled.
        return false;
    }
}
