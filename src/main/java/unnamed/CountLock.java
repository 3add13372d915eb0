/*
 * Pairs a ReentrantLock, created on construction, with a mutable int hold counter.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CountLock {
    public int holdCount;
    public final ReentrantLock lock;

    public CountLock() {
        this.lock = new ReentrantLock();
    }
}
