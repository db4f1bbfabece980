/*
 * Reports failures by logging the message at error level and printing the throwable's stack trace,
 * skipping whichever argument is null.
 */
package visu.core;

public final class ErrorLogger {

    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public final void logError(Throwable throwable, String msg) {
        if (msg != null) {
            DebugLog.instance.error(msg);
        }
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    /**
     * Bit 1 drops the throwable and bit 2 swaps the message for an empty string, which is still
     * logged because only null is skipped.
     */
    public static void logError$default(ErrorLogger errorLogger, Throwable throwable, String msg, int flags) {
        if ((flags & 1) != 0) {
            throwable = null;
        }
        if ((flags & 2) != 0) {
            msg = "";
        }
        errorLogger.logError(throwable, msg);
    }
}
