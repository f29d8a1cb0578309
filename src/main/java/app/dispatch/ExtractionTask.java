/*
 * Base type of the queued units of work. SessionStore matches them to sessions, and drops them, by
 * sessionId.
 */
package app.dispatch;

/** Base of the extraction tasks; sessionId is the id of the session the task belongs to. */
public abstract class ExtractionTask {
    public final int sessionId;

    protected ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
