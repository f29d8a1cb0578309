// Small replacement for the tasks library's task: completes with a result or an exception, then runs its listeners.
package task;

import completion.ListenerEntry;

import queue.ListenerQueue;

public class PendingTask {
    public final ListenerQueue listeners = new ListenerQueue();
    private volatile boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Repeat calls overwrite the outcome; the tasks library throws on a second completion.
     */
    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        notifyListeners();
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** Once complete, runs each queued listener on its executor. */
    public void notifyListeners() {
        if (!complete) {
            return;
        }
        ListenerEntry entry;
        while ((entry = listeners.poll()) != null) {
            final ListenerEntry current = entry;
            current.executor.execute(() -> current.listener.onTaskComplete(this));
        }
    }
}
