package unnamed;

/** Iterators over primitive values, without boxing. */
public final class PrimitiveIterators {

    private PrimitiveIterators() {
    }

    /** A source of long values. */
    public interface IteratorSource {

        boolean hasNext();

        long next();
    }
}
