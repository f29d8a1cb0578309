// Small replacement for the logger of the extraction library.
package logging;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int level, String format, Object[] args) {
        Log.println(level, tag, String.format(format, args));
    }
}
