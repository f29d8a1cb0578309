/*
 * Owns the SessionStore and one ExtractionLoop built over that same store. Each intent becomes a
 * kind 0 DispatchTask that runs on the calling thread.
 */
package app.dispatch;

import android.content.Intent;

/** Receives the relayed intents and runs the extraction loop for the session they name. */
public final class ExtractionCoordinator {
    public final SessionStore stateStore;
    public final ExtractionLoop extractionLoop;

    public ExtractionCoordinator(SessionStore stateStore) {
        this.stateStore = stateStore;
        this.extractionLoop = new ExtractionLoop(stateStore);
    }

    public void onIntent(Intent intent) {
        // run is called directly, so the whole loop has finished before onIntent returns.
        new DispatchTask(0, this, intent.getExtras()).run();
    }
}
