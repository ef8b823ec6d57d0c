package unnamed;

/** Maps an int value to an object (MappedIterator). */
public interface Transformer<R> {
    R transform(int value);
}
