/*
 * Tests DispatchTask by kind. Kind 1 relays an intent through IntentRelay to the coordinator,
 * whose loop runs the session's queued tasks against real files. Kinds 2 to 4 call a completion,
 * failure or success listener. BoundedDispatcher is checked on its own. JUnit creates a new
 * instance for each test, so each test gets a fresh store, coordinator and temporary folder.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import dispatching.BoundedDispatcher;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final SessionStore store = new SessionStore();
    private final ExtractionCoordinator coordinator = new ExtractionCoordinator(store);

    private void relay(int sessionId) {
        // The intent carries session_id and the task runs on this thread, so results can be
        // checked right after the call.
        new DispatchTask(1, new IntentRelay(coordinator), new Intent().putExtra("session_id", sessionId)).run();
    }

    @Test
    public void relayedIntentRunsEveryExtractionTaskOfTheSession() throws Exception {
        File first = new File(folder.getRoot(), "first");
        File second = new File(folder.getRoot(), "second");
        File merged = new File(folder.getRoot(), "merged");
        File result = new File(folder.getRoot(), "out/dir/result");
        store.queue.add(new ExtractChunkTask(1, first, "hello ".getBytes()));
        store.queue.add(new ExtractChunkTask(1, second, "world".getBytes()));
        // Patching offset 0 of "world" gives "World", so the five-byte check that follows passes.
        store.queue.add(new PatchSliceTask(1, second, 0, "W".getBytes()));
        store.queue.add(new VerifySliceTask(1, second, 5));
        store.queue.add(new MergeSliceTask(1, List.of(first, second), merged));
        store.queue.add(new RelocateSliceTask(1, merged, result));
        relay(1);
        // The merged file was moved to result, its missing parent directories were created, and
        // session 1 stayed unfailed.
        assertEquals("hello World", new String(Files.readAllBytes(result.toPath())));
        assertFalse(merged.exists() || store.failed.get(1));
    }

    @Test
    public void failuresMarkTheirSessionAndTheLoopGoesOn() throws Exception {
        File slice = new File(folder.getRoot(), "slice");
        File dropped = new File(folder.getRoot(), "dropped");
        // Session 2 is known beforehand, session 1 becomes known through the relay, and session 3
        // never becomes known.
        store.failed.put(2, false);
        // The slice does not exist yet, so the three-byte check fails. Session 1 is marked failed
        // and its next task is dropped, so dropped is never written.
        store.queue.add(new VerifySliceTask(1, slice, 3));
        store.queue.add(new ExtractChunkTask(1, dropped, "x".getBytes()));
        // A task type with no handler is passed over without failing session 2. Session 2's next
        // task then writes three bytes into slice, which now exists.
        store.queue.add(new ExtractionTask(2) {});
        store.queue.add(new ExtractChunkTask(2, slice, "abc".getBytes()));
        // Session 3 is unknown, so findNextTask throws. The loop marks session 3 failed and keeps
        // going instead of stopping.
        store.queue.add(new ExtractChunkTask(3, dropped, "x".getBytes()));
        relay(1);
        assertTrue(store.failed.get(1) && store.failed.get(3));
        assertFalse(store.failed.get(2) || dropped.exists());
        assertEquals(3, slice.length());
        // The loop ends with the queue drained and looping cleared.
        assertTrue(store.queue.isEmpty() && !coordinator.extractionLoop.looping.get());
    }

    @Test
    public void loopDoesNotStartForAFailedSessionOrWhileLooping() {
        store.failed.put(1, true);
        store.queue.add(new ExtractChunkTask(2, new File(folder.getRoot(), "slice"), "x".getBytes()));
        // Session 1 has failed, so the loop does not start and session 2's task stays queued.
        relay(1);
        coordinator.extractionLoop.looping.set(true);
        // While looping is set, the relay starts nothing, so the queue still holds one task.
        relay(2);
        assertEquals(1, store.queue.size());
    }

    @Test
    public void listenerKindsCallTheirListenerAndSkipANullOne() {
        tasking.PendingTask done = new tasking.PendingTask();
        // The task holds both a result and an exception. Each kind passes its listener one of
        // three things: the task itself, the exception or the result.
        done.complete("result", new Exception("failure"));
        ArrayList<Object> calls = new ArrayList<>();
        new DispatchTask(2, done, new tasks.ListenerEntry((tasks.CompleteListener) calls::add)).run();
        new DispatchTask(3, done, new tasks.ListenerEntry((tasks.FailureListener) calls::add)).run();
        new DispatchTask(4, done, new tasks.ListenerEntry((tasks.SuccessListener) calls::add)).run();
        // A null listener is skipped with no call and no exception.
        new DispatchTask(4, done, new tasks.ListenerEntry(null)).run();
        assertEquals(List.of(done, done.getException(), "result"), calls);
    }

    @Test
    public void boundedDispatchRunsEveryTaskAndHandsTheWorkerBackAfter16() {
        ArrayList<Runnable> workers = new ArrayList<>();
        ArrayList<Throwable> caught = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> caught.add(e));
        // The Delegate only collects worker runnables instead of running them, so the test decides
        // when each worker runs.
        BoundedDispatcher dispatcher = new BoundedDispatcher(new BoundedDispatcher.Delegate(workers::add), 1);
        int[] ran = new int[1];
        RuntimeException failure = new RuntimeException("task failed");
        for (int i = 0; i < 20; i++) {
            int index = i;
            dispatcher.dispatch(() -> {
                ran[0]++;
                if (index == 3) {
                    throw failure;
                }
            });
        }
        try {
            // One run of the worker handles 16 tasks, the throwing one included, then posts itself
            // again as the same runnable for the remaining 4.
            workers.get(0).run();
            assertEquals(16, ran[0]);
            assertSame(workers.get(0), workers.get(1));
            workers.get(1).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals(20, ran[0]);
        // The exception reached the thread's uncaught handler exactly once and did not stop the
        // tasks after it.
        assertEquals(List.of(failure), caught);
        assertEquals(2, workers.size());
    }
}
