// Small replacement for a library's holder of one object.
package common;

public final class Holder {
    public final Object value;

    /** Holds a new pending task. */
    public Holder(int kind) {
        this.value = new task.PendingTask();
    }

    public Holder(Object value) {
        this.value = value;
    }
}
