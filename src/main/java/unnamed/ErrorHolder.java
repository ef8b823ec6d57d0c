/*
 * Abstract holder that exposes one Throwable through getError.
 */
package unnamed;

public abstract class ErrorHolder {
    public abstract Throwable getError();
}
