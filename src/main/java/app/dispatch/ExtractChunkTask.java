/*
 * A queued task carrying a slice file and the bytes that SliceHandler appends to the end of that
 * file.
 */
package app.dispatch;

import java.io.File;

/** Appends bytes to a slice file. */
public final class ExtractChunkTask extends ExtractionTask {
    public final File slice;
    public final byte[] bytes;

    public ExtractChunkTask(int sessionId, File slice, byte[] bytes) {
        super(sessionId);
        this.slice = slice;
        this.bytes = bytes;
    }
}
