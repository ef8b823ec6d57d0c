package unnamed;

/** The failure half of CombinedListener. */
public interface FailureCallback {
}
