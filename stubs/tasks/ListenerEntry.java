// Small replacement for the tasks library's listener record: a listener and the lock it is called under.
package tasks;

public final class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
