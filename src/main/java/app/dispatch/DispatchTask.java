/*
 * Runs one of several jobs chosen by the kind field; payload and target hold that job's inputs.
 * Kind 0 drives the extraction loop, pulling tasks and sending each to a handler by its type until
 * none remain. Kind 1 forwards an intent, and kinds 2 to 4 hand a pending task's completion,
 * exception or result to the listener stored in a ListenerEntry. Any other kind drains a
 * BoundedDispatcher's queue, replacing payload with each next task. The two constructors fill the
 * same fields and differ only in argument order.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable whose work is chosen by {@code kind}; {@code payload} and {@code target} hold the
 * objects that work needs.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    /**
     * Not final because the queue-draining path replaces it with each next task.
     */
    public Object payload;
    public final Object target;

    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Passes the task's exception to a FailureListener. The listener is read and called while
     * holding the entry's lock, and a null listener is skipped.
     */
    private final void notifyFailure() {
        synchronized (((tasks.ListenerEntry) this.target).lock) {
            Object listener = ((tasks.ListenerEntry) this.target).listener;
            if (listener != null) {
                ((tasks.FailureListener) ((tasks.ListenerEntry) this.target).listener).onFailure(((tasking.PendingTask) this.payload).getException());
            }
        }
    }

    /**
     * Passes the task's result to a SuccessListener, under the same lock and null rule as
     * notifyFailure.
     */
    private final void notifySuccess() {
        synchronized (((tasks.ListenerEntry) this.target).lock) {
            Object listener = ((tasks.ListenerEntry) this.target).listener;
            if (listener != null) {
                ((tasks.SuccessListener) ((tasks.ListenerEntry) this.target).listener).onSuccess(((tasking.PendingTask) this.payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        // Counts tasks taken from the dispatcher in this call; only the queue-draining path uses
        // it.
        int count = 0;
        switch (this.kind) {
            case 0:
                ExtractionCoordinator owner = (ExtractionCoordinator) this.payload;
                Bundle bundle = (Bundle) this.target;
                // The extraction loop only starts if the state operation, run under the store's
                // lock with this bundle, returns true.
                boolean active = ((Boolean) owner.stateStore.callLocked(new StateOperation(owner.stateStore, bundle, 0))).booleanValue();
                if (active) {
                    ExtractionLoop looper = owner.extractionLoop;
                    logging.Logger logger = ExtractionLoop.LOG;
                    logger.log(Log.DEBUG, "Run extractor loop", new Object[0]);
                    AtomicBoolean running = looper.looping;
                    // compareAndSet lets only one caller run the loop at a time. A concurrent
                    // caller logs a warning and returns at once.
                    if (running.compareAndSet(false, true)) {
                        // The loop ends as soon as no task is obtained. That covers both a null
                        // result and an exception from findNextTask, because task stays null after
                        // the catch.
                        while (true) {
                            ExtractionTask task = null;
                            boolean loop = true;
                            try {
                                task = looper.taskFinder.findNextTask();
                            } catch (ExtractionException ex) {
                                logger.log(Log.ERROR, "Error while getting next extraction task: %s", new Object[]{ex.getMessage()});
                                int sessionId = ex.sessionId;
                                // Only a non-negative sessionId is reported as failed; otherwise
                                // the error is just logged.
                                if (sessionId >= 0) {
                                    ((SessionStore) looper.sessionStoreProvider.get()).reportFailure(sessionId);
                                    looper.onTaskFailed(sessionId, ex);
                                }
                            }
                            if (task != null) {
                                try {
                                    if (task instanceof ExtractChunkTask) {
                                        looper.chunkExtractor.handle((ExtractChunkTask) task);
                                    } else if (task instanceof VerifySliceTask) {
                                        looper.sliceVerifier.handle((VerifySliceTask) task);
                                    } else if (task instanceof PatchSliceTask) {
                                        looper.slicePatcher.handle((PatchSliceTask) task);
                                    } else if (task instanceof MergeSliceTask) {
                                        looper.sliceMerger.handle((MergeSliceTask) task);
                                    } else if (task instanceof RelocateSliceTask) {
                                        looper.sliceRelocator.handle((RelocateSliceTask) task);
                                    } else {
                                        // An unrecognised task is logged and skipped, and the loop
                                        // moves on.
                                        logger.log(Log.ERROR, "Unknown task type: %s", new Object[]{task.getClass().getName()});
                                    }
                                } catch (Exception e) {
                                    // A failing handler marks its session (task.sessionId) as failed, and
                                    // the loop keeps taking tasks.
                                    logger.log(Log.ERROR, "Error during extraction task: %s", new Object[]{e.getMessage()});
                                    ((SessionStore) looper.sessionStoreProvider.get()).reportFailure(task.sessionId);
                                    looper.onTaskFailed(task.sessionId, e);
                                }
                            } else {
                                loop = false;
                            }
                            if (!loop) {
                                // The flag is cleared before returning, so a later run can win
                                // compareAndSet and start the loop again.
                                running.set(false);
                                return;
                            }
                        }
                    } else {
                        logger.log(Log.WARN, "runLoop already looping; return", new Object[0]);
                        return;
                    }
                } else {
                    return;
                }

            case 1:
                ((IntentRelay) this.payload).receiver.onIntent((Intent) this.target);
                return;
            case 2:
                // Same locking and null-listener rule as notifyFailure, but with the whole pending
                // task.
                synchronized (((tasks.ListenerEntry) this.target).lock) {
                    Object listener = ((tasks.ListenerEntry) this.target).listener;
                    if (listener != null) {
                        ((tasks.CompleteListener) ((tasks.ListenerEntry) this.target).listener).onComplete((tasking.PendingTask) this.payload);
                    }
                }
                return;
            case 3:
                notifyFailure();
                return;
            case 4:
                notifySuccess();
                return;
            // Every kind other than 0 to 4 leaves the switch and falls into the draining loop
            // below. Kind 0 never reaches it, since each of its paths returns.
            default:
                break;
        }
        // Runs queued tasks; after 16 in a row the worker is handed back to the dispatcher if it needs one.
        while (true) {
            try {
                ((Runnable) this.payload).run();
            } catch (Throwable t) {
                // A throwing task goes to the coroutine exception handler with an empty context,
                // and draining continues with the next task.
                kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, t);
            }
            dispatching.BoundedDispatcher d = (dispatching.BoundedDispatcher) this.target;
            Runnable next = d.nextTask();
            if (next == null) {
                // An empty queue ends the run.
                break;
            }
            // Storing the next task in payload lets a re-dispatched run start with it, since it
            // has not run yet.
            this.payload = next;
            count++;
            // For example, once the sixteenth task has been taken, this same runnable is sent back
            // through the delegate if it needs dispatching, and this thread returns. If not, count
            // keeps rising and the check repeats after every further task.
            if (count >= 16 && d.delegate.isDispatchNeeded()) {
                d.delegate.dispatch(d, this);
                return;
            }
        }
    }

    public DispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
