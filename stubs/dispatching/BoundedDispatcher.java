// Small replacement for the coroutine library's dispatcher of limited parallelism.
package dispatching;

import app.dispatch.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runs queued tasks on at most parallelism workers of the delegate. */
public final class BoundedDispatcher {
    private static final AtomicIntegerFieldUpdater<BoundedDispatcher> COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");
    private volatile int runningWorkers;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Delegate delegate;
    public final int parallelism;

    public BoundedDispatcher(Delegate delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        synchronized (this) {
            // A task under the limit goes straight to the delegate without entering the queue,
            // while kotlinx.coroutines' LimitedDispatcher queues every task and lets a worker poll
            // it.
            if (runningWorkers >= parallelism) {
                queue.add(task);
                return;
            }
            COUNT_UPDATER.incrementAndGet(this);
        }
        delegate.dispatch(this, new DispatchTask(this, task, 5));
    }

    /** The next queued task, or null after the worker is taken off the count. */
    public synchronized Runnable nextTask() {
        Runnable next = queue.poll();
        if (next == null) {
            COUNT_UPDATER.decrementAndGet(this);
        }
        return next;
    }

    /** The dispatcher underneath, over an executor. */
    public static class Delegate {
        public final Executor executor;

        public Delegate(Executor executor) {
            this.executor = executor;
        }

        public boolean isDispatchNeeded() {
            return true;
        }

        public void dispatch(BoundedDispatcher context, Runnable block) {
            executor.execute(block);
        }
    }
}
