/*
 * Shared registry guarded by the store's own lock. failed maps each known session id to whether it
 * has failed, and queue holds tasks in FIFO order. Every method synchronizes on the store, so
 * callLocked lets a StateOperation read and update the map as one step.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.HashMap;

/** The known sessions, whether each has failed, and the queued extraction tasks. */
public final class SessionStore {
    public final HashMap<Integer, Boolean> failed = new HashMap<>();
    public final ArrayDeque<ExtractionTask> queue = new ArrayDeque<>();

    public synchronized Object callLocked(StateOperation operation) {
        return operation.call();
    }

    /** The next queued task, or null; a task of a session that is not known is an error. */
    public synchronized ExtractionTask findNextTask() throws ExtractionException {
        ExtractionTask task = queue.poll();
        // A task passes only if its session is already a key of failed, whether or not it has
        // failed. When the exception is thrown, the task has already left the queue.
        if (task != null && !failed.containsKey(task.sessionId)) {
            throw new ExtractionException(task.sessionId, "Unknown session " + task.sessionId);
        }
        return task;
    }

    public synchronized void reportFailure(int sessionId) {
        failed.put(sessionId, true);
    }

    public synchronized void dropTasks(int sessionId) {
        // Removes every queued task of that session and keeps the other sessions' tasks in their
        // order.
        queue.removeIf(task -> task.sessionId == sessionId);
    }
}
