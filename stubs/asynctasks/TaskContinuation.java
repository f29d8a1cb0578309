// Small replacement for the tasks library's continuation.
package asynctasks;

public interface TaskContinuation {
    Object then(ResultTask task);
}
