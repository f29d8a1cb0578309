// Small replacement for the coroutine library's last-resort exception handling.
package errors;

import coroutinecontext.EmptyContext;

public final class ExceptionHandling {
    /** Hands the exception to the current thread's uncaught-exception handler. */
    public static void handleException(EmptyContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
