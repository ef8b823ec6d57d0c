/*
 * Adapts a cursor into an iterator by passing each value from the cursor's nextValue through the
 * transformer, so iteration length and order come straight from the cursor.
 */
package unnamed;

public class MappedIterator<R> extends BaseIterator<R> {

    private final IteratorSource.Cursor2 source;
    private final Transformer<? extends R> mapper;

    public MappedIterator(IteratorSource.Cursor2 source, Transformer<? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public R next() {
        return mapper.transform(source.nextValue());
    }
}
