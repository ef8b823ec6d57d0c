package unnamed;

/** The success half of CombinedListener. */
public interface ResultCallback3 {
}
