package unnamed;

/** The failure half of CombinedListener; no caller calls a member of it. */
public interface FailureCallback {
}
