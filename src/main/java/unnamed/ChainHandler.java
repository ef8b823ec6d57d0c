package unnamed;

import android.content.Context;

/** One link of a chain of URL / action handlers: handles the value or passes it to the next link. */
public interface ChainHandler {

    void setNext(ChainHandler next);

    ChainHandler getNext();

    /** True when this link or a later one handled the value. */
    boolean handle(Context context, String value);
}
