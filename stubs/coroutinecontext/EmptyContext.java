// Small replacement for the coroutine library's empty context.
package coroutinecontext;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
