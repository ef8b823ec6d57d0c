/*
 * Joins the AdModule and FunctionInnerBuy contracts into one interface with a shared storage key.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface ConfigServiceContract extends AdModule, FunctionInnerBuy {

    String storageKey = StringDecoder.decode(new byte[]{},new byte[]{});

}
