package unnamed;

import java.util.NoSuchElementException;

/** Bases for int iterators that compute their next value ahead. */
public final class IteratorBase {

    private IteratorBase() {
    }

    /**
     * computeNext() sets hasValue and current; started is false during the first call only.
     */
    public abstract static class Abstract extends IteratorSource.ValueIterator {

        protected int current;
        protected boolean hasValue;
        protected boolean started;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!started) {
                computeNext();
                started = true;
            }
            return hasValue;
        }

        @Override
        public int next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int value = current;
            computeNext();
            return value;
        }
    }
}
