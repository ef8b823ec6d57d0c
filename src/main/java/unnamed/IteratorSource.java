package unnamed;

/** Iterators over int values, without boxing. */
public final class IteratorSource {

    private IteratorSource() {
    }

    /** An iterator of int values. */
    public abstract static class ValueIterator {

        public abstract boolean hasNext();

        public abstract int next();
    }

    /** A cursor over int values, read with nextValue(). */
    public interface Cursor2 {

        boolean hasNext();

        int nextValue();
    }
}
