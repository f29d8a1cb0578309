// Small replacement for the tasks library's queued listener and its executor.
package completion;

import consent.MainExecutor;

public final class ListenerEntry {
    public final MainExecutor executor;
    public final CompleteListener listener;

    public ListenerEntry(MainExecutor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
