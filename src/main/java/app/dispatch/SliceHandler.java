/*
 * Performs the file operation that each task type describes; the overload is chosen by the task's
 * static type. Every method closes what it opens and reports failure as an IOException.
 */
package app.dispatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The file work of each extraction task. */
public final class SliceHandler {
    public void handle(ExtractChunkTask task) throws IOException {
        // Append mode puts the bytes after any existing content and creates a missing file.
        try (FileOutputStream out = new FileOutputStream(task.slice, true)) {
            out.write(task.bytes);
        }
    }

    public void handle(VerifySliceTask task) throws IOException {
        // File.length() returns 0 for a missing file, so a missing slice fails this check unless
        // the expected length is 0.
        if (task.slice.length() != task.length) {
            throw new IOException(task.slice + " has " + task.slice.length() + " bytes, expected " + task.length);
        }
    }

    public void handle(PatchSliceTask task) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(task.slice, "rw")) {
            // seek then write replaces only bytes.length bytes at the offset. Bytes before and
            // after are kept.
            file.seek(task.offset);
            file.write(task.bytes);
        }
    }

    public void handle(MergeSliceTask task) throws IOException {
        // Truncates or creates the target first. If a slice is missing, Files.copy throws and the
        // target is left partly written.
        try (FileOutputStream out = new FileOutputStream(task.target)) {
            for (File slice : task.slices) {
                Files.copy(slice.toPath(), out);
            }
        }
    }

    public void handle(RelocateSliceTask task) throws IOException {
        // getAbsoluteFile keeps getParentFile from being null for a bare relative name. mkdirs's
        // result is ignored, so any failure comes out of the move.
        task.destination.getAbsoluteFile().getParentFile().mkdirs();
        Files.move(task.source.toPath(), task.destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
