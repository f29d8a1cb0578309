package app.dispatch;

import com.google.android.gms.internal.ads.o41;

import java.io.File;

/** Checks that a slice has the expected length. */
public final class VerifySliceTask extends o41 {
    public final File slice;
    public final long length;

    public VerifySliceTask(int sessionId, File slice, long length) {
        super(sessionId);
        this.slice = slice;
        this.length = length;
    }
}
