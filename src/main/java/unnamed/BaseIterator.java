package unnamed;

import java.util.Iterator;

/** A read-only iterator: remove() is not supported. */
public abstract class BaseIterator<T> implements Iterator<T> {

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
