// Small replacement for the tasks library's task; the same finished task as task.PendingTask.
package tasking;

public class PendingTask extends task.PendingTask {
}
