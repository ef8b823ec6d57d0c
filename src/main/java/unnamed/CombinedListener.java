/*
 * Joins two callback interfaces so that one object can receive both kinds of result.
 */
package unnamed;

public interface CombinedListener extends ResultCallback3, FailureCallback {
}
