/*
 * Wraps an ExtractionCoordinator so that a kind 1 DispatchTask can pass intents to it.
 */
package app.dispatch;

/** Hands intents on to the coordinator. */
public final class IntentRelay {
    public final ExtractionCoordinator receiver;

    public IntentRelay(ExtractionCoordinator receiver) {
        this.receiver = receiver;
    }
}
