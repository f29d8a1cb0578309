/*
 * Task whose bytes SliceHandler writes over the slice, starting at offset, and leaves the rest of
 * the file as it was. An offset past the end extends the file.
 */
package app.dispatch;

import java.io.File;

/** Writes bytes into a slice at an offset. */
public final class PatchSliceTask extends ExtractionTask {
    public final File slice;
    public final long offset;
    public final byte[] bytes;

    public PatchSliceTask(int sessionId, File slice, long offset, byte[] bytes) {
        super(sessionId);
        this.slice = slice;
        this.offset = offset;
        this.bytes = bytes;
    }
}
