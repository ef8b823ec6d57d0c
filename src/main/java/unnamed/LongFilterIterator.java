package unnamed;

/**
 * Skips leading values while the filter accepts them, then passes every
 * remaining value through unchanged.
 */
public class LongFilterIterator extends ExtIterators.LongBase {
  private final PrimitiveIterators.IteratorSource source;
  private final LongFilter filter;

  public LongFilterIterator(PrimitiveIterators.IteratorSource src, LongFilter filter) {
    this.source = src;
    this.filter = filter;
  }

  @Override
  public void computeNext() {
    if (computed) {
      this.hasNextValue = (hasNextValue && source.hasNext());
      if (!hasNextValue) return;
      nextValue = source.next();
      return;
    }

    // first pass: stop at the first value the filter rejects
    while ((hasNextValue = source.hasNext())) {
      long cur = (nextValue = source.next());
      if (!filter.accept(cur)) return;
    }
    hasNextValue = false;
  }
}
