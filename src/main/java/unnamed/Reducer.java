package unnamed;

/** Combines the running result with the next int value (ReducingIterator). */
public interface Reducer {
    int reduce(int accumulated, int value);
}
