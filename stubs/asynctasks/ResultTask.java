// Small replacement for the tasks library's task, with its canceled state.
package asynctasks;

public class ResultTask extends tasking.PendingTask {
    public boolean canceled;
}
