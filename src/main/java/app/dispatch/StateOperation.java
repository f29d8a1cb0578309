/*
 * Runs under SessionStore's lock: it registers the bundle's session_id and returns whether that
 * session has not failed.
 */
package app.dispatch;

import android.os.Bundle;

/** Kind 0 records the bundle's session as active and tells whether it may run. */
public final class StateOperation {
    public final SessionStore store;
    public final Bundle bundle;
    public final int kind;

    public StateOperation(SessionStore store, Bundle bundle, int kind) {
        this.store = store;
        this.bundle = bundle;
        this.kind = kind;
    }

    public Object call() {
        // getInt returns 0 when the key is missing, so such a bundle acts on session 0.
        int sessionId = bundle.getInt("session_id");
        // An id seen for the first time is recorded as not failed. An existing entry is kept, so a
        // session that has failed stays failed and the result is false.
        store.failed.putIfAbsent(sessionId, false);
        return !store.failed.get(sessionId);
    }
}
