/*
 * Holds the loop's shared state: a flag that is set while it runs, the SessionStore that supplies
 * tasks, a provider that returns that same store, and one SliceHandler reached under five names.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

/** State of the extraction loop that DispatchTask kind 0 runs. */
public final class ExtractionLoop {
    public static final logging.Logger LOG = new logging.Logger("ExtractionLoop");
    /**
     * DispatchTaskTest shows that a relay starts nothing while this is true and that it is cleared
     * when the queue drains.
     */
    public final AtomicBoolean looping = new AtomicBoolean();
    public final SessionStore taskFinder;
    public final inject.InstanceProvider sessionStoreProvider;
    public final SliceHandler chunkExtractor = new SliceHandler();
    /**
     * All five handler fields point to the single chunkExtractor instance, so they share whatever
     * state SliceHandler keeps.
     */
    public final SliceHandler sliceVerifier = chunkExtractor;
    public final SliceHandler slicePatcher = chunkExtractor;
    public final SliceHandler sliceMerger = chunkExtractor;
    public final SliceHandler sliceRelocator = chunkExtractor;

    public ExtractionLoop(SessionStore store) {
        this.taskFinder = store;
        this.sessionStoreProvider = () -> store;
    }

    /**
     * Removes every queued task of the failed session from the store. The exception argument is
     * not read here.
     */
    public void onTaskFailed(int sessionId, Exception e) {
        taskFinder.dropTasks(sessionId);
    }
}
