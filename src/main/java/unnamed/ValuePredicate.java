package unnamed;

/** Tests an int value (FilteringIterator). */
public interface ValuePredicate {
    boolean test(int value);
}
