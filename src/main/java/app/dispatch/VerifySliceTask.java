/*
 * SliceHandler checks this task by comparing the slice's current length with length and throwing
 * IOException when they differ.
 */
package app.dispatch;

import java.io.File;

/** Checks that a slice has the expected length. */
public final class VerifySliceTask extends ExtractionTask {
    public final File slice;
    public final long length;

    public VerifySliceTask(int sessionId, File slice, long length) {
        super(sessionId);
        this.slice = slice;
        this.length = length;
    }
}
