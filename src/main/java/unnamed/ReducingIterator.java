/*
 * Turns a stream of ints into running reduced values. Each computeNext pulls one value from
 * source; before started is set, that value is taken as is, and after that it is combined with
 * current. For example, with addition, current 4 and next 5 give 9.
 */
package unnamed;

public class ReducingIterator extends IteratorBase.Abstract {
    private final IteratorSource.ValueIterator source;
    private final Reducer reducer;
    public ReducingIterator(IteratorSource.ValueIterator source, Reducer reducer) {
        this.source = source;
        this.reducer = reducer;
    }
    @Override
    public void computeNext() {
        // hasValue follows the source, so when the source is exhausted, current stays unchanged
        // and iteration ends.
        hasValue = source.hasNext();
        if (hasValue) {
            int next = source.next();
            if (started) {
                current = reducer.reduce(current, next);
            } else {
                current = next;
            }
        }
    }
}
