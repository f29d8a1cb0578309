/*
 * A checked failure that carries the id of the session it belongs to.
 */
package app.dispatch;

public final class ExtractionException extends Exception {
    public final int sessionId;

    public ExtractionException(int sessionId, String message) {
        super(message);
        this.sessionId = sessionId;
    }
}
