// Small replacement for the tasks library's listener queue.
package queue;

import completion.ListenerEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ListenerQueue extends ConcurrentLinkedQueue<ListenerEntry> {
}
