// Small replacement for the tasks library's factory of finished tasks.
package taskutil;

import asynctasks.ResultTask;

public final class TaskUtils {
    public static ResultTask forException(Exception exception) {
        ResultTask task = new ResultTask();
        task.complete(null, exception);
        return task;
    }
}
