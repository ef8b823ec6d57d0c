/*
 * Wraps an int iterator and yields only the values that the predicate accepts, looking one element
 * ahead. hasNext pulls from the source until it finds a match and keeps that match in
 * pendingValue. nextChecked marks the look-ahead as current, so repeated hasNext calls consume no
 * extra source values. next returns the stored value and clears the mark.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Filtering Data Iterator
 */
public class FilteringIterator extends IteratorSource.ValueIterator {
    private final IteratorSource.ValueIterator source;
    private final ValuePredicate predicate;
    /**
     * True while pendingValue and nextAvailable reflect a look-ahead that next has not yet
     * consumed.
     */
    private boolean nextChecked;
    private boolean nextAvailable;
    private int pendingValue;

    /**
     * Constructor
     *
     * @param source source iterator
     * @param predicate  filter applied to each value
     */
    public FilteringIterator(final IteratorSource.ValueIterator source, final ValuePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Consumes source values until one passes. With source 1,2,3 and an even-only predicate, it
     * stops at 2 and leaves 3 unread; on exhaustion it reports no value.
     */
    private void advance() {
        while (source.hasNext()) {
            pendingValue = source.next();
            if (predicate.test(pendingValue)) {
                nextAvailable = true;
                return;
            }
        }
        nextAvailable = false;
    }

    @Override
    public int next() {
        if (!nextChecked) {
            // hasNext also sets nextChecked, so the later clear is needed.
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        // Clearing this makes the next hasNext fetch a fresh value instead of returning the same
        // one again.
        nextChecked = false;
        return pendingValue;
    }

    @Override
    public boolean hasNext() {
        if (!nextChecked) {
            advance();
            nextChecked = true;
        }
        return nextAvailable;
    }
}
