package unnamed;

import java.util.NoSuchElementException;

/** Bases for long iterators that compute their next value ahead. */
public final class ExtIterators {

    private ExtIterators() {
    }

    /**
     * computeNext() sets hasNextValue and nextValue; computed is false during the first call only.
     */
    public abstract static class LongBase implements PrimitiveIterators.IteratorSource {

        protected long nextValue;
        protected boolean hasNextValue;
        protected boolean computed;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!computed) {
                computeNext();
                computed = true;
            }
            return hasNextValue;
        }

        @Override
        public long next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            long value = nextValue;
            computeNext();
            return value;
        }
    }
}
