/*
 * Supplies a delay in milliseconds and reads and replaces a current TaskState.
 */
package unnamed;

public interface TaskStateSource {
    long getDelayMillis();

    TaskState getCurrentState();

    void setCurrentState(TaskState state);
}
