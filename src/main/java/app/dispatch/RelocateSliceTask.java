/*
 * SliceHandler carries out this task by creating the destination's parent directories and then
 * moving source there, replacing any file that already exists.
 */
package app.dispatch;

import java.io.File;

/** Moves a file to its destination. */
public final class RelocateSliceTask extends ExtractionTask {
    public final File source;
    public final File destination;

    public RelocateSliceTask(int sessionId, File source, File destination) {
        super(sessionId);
        this.source = source;
        this.destination = destination;
    }
}
