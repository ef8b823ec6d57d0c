package unnamed;

/** Logs a caught exception with a message, through LogUtils. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag, Throwable error, String message) {
        LogUtils.logErrorNoFile(tag, message);
        LogUtils.logException(tag, error);
    }
}
