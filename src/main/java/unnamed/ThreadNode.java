package unnamed;

public final class ThreadNode {
    /**
     * SENTINEL is bound to no thread.
     */
    public static final ThreadNode SENTINEL = new ThreadNode(0);
    public volatile ThreadNode next;
    public volatile Thread thread;

    // Creates a node without binding the current thread
    public ThreadNode(int unused) {
    }
}
