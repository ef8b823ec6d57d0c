package unnamed;

/** Accepts or rejects a long value (LongFilterIterator). */
public interface LongFilter {
    boolean accept(long value);
}
