package unnamed;

/** The success half of CombinedListener; no caller calls a member of it. */
public interface ResultCallback3 {
}
