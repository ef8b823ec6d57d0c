/*
 * A chain handler whose handleLocally ignores both the context and the action description and
 * returns false on every call.
 */
package unnamed;

import android.content.Context;

public class AdSkipFilter extends AbstractChainHandler {

    @Override
    public boolean handleLocally(Context context, String actionDesc) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000167L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
