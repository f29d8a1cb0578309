// Small replacement for the tasks library's completion listener.
package tasks;

public interface CompleteListener {
    void onComplete(tasking.PendingTask task);
}
