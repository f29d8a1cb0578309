package app.dispatch;

import com.google.android.gms.internal.ads.o41;

import java.io.File;

/** Moves a file to its destination. */
public final class RelocateSliceTask extends o41 {
    public final File source;
    public final File destination;

    public RelocateSliceTask(int sessionId, File source, File destination) {
        super(sessionId);
        this.source = source;
        this.destination = destination;
    }
}
