// Small replacement for the tasks library's executors.
package completion;

import consent.MainExecutor;

public final class CompletionExecutors {
    public static final MainExecutor main = new MainExecutor();
}
