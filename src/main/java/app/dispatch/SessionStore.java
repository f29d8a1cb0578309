package app.dispatch;

import com.google.android.gms.internal.ads.o41;

import java.util.ArrayDeque;
import java.util.HashMap;

/** The known sessions, whether each has failed, and the queued extraction tasks. */
public final class SessionStore {
    public final HashMap<Integer, Boolean> failed = new HashMap<>();
    public final ArrayDeque<o41> queue = new ArrayDeque<>();

    public synchronized Object callLocked(StateOperation operation) {
        return operation.call();
    }

    /** The next queued task, or null; a task of a session that is not known is an error. */
    public synchronized o41 findNextTask() throws ExtractionException {
        o41 task = queue.poll();
        if (task != null && !failed.containsKey(task.a)) {
            throw new ExtractionException(task.a, "Unknown session " + task.a);
        }
        return task;
    }

    public synchronized void reportFailure(int sessionId) {
        failed.put(sessionId, true);
    }

    public synchronized void dropTasks(int sessionId) {
        queue.removeIf(task -> task.a == sessionId);
    }
}
