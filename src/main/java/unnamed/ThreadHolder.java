/*
 * Holds the Thread passed at construction and returns it from getThread.
 */
package unnamed;

public final class ThreadHolder extends ThreadWrapper {

    public final Thread thread;

    public ThreadHolder(Thread thread1) {
        thread = thread1;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
