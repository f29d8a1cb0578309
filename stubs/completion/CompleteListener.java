// Small replacement for the tasks library's completion listener.
package completion;

public interface CompleteListener {
    void onTaskComplete(task.PendingTask task);
}
