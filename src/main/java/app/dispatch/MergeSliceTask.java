/*
 * Task naming the ordered slice files and the target. SliceHandler overwrites the target with the
 * slices concatenated in list order.
 */
package app.dispatch;

import java.io.File;
import java.util.List;

/** Joins slices in order into the target. */
public final class MergeSliceTask extends ExtractionTask {
    public final List<File> slices;
    public final File target;

    public MergeSliceTask(int sessionId, List<File> slices, File target) {
        super(sessionId);
        this.slices = slices;
        this.target = target;
    }
}
