/*
 * Gives every instance built with the same key the same ReentrantLock, kept in a static map, and
 * optionally a journal built from that key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {

    public static final ad1 LOCK_MONITOR = new ad1(4);

    public static final LinkedHashMap locksByKey = new LinkedHashMap();

    public final ReentrantLock lock;
    public final SwitchableHolder journal;

    public KeyedLock(String key, boolean journaled) {
        ReentrantLock lock;
        // The lookup and the insert happen together under LOCK_MONITOR, so two threads
        // constructing with the same key get one shared lock.
        synchronized (LOCK_MONITOR) {
            Object existingLock = locksByKey.get(key);
            if (existingLock == null) {
                existingLock = new ReentrantLock();
                locksByKey.put(key, existingLock);
            }
            lock = (ReentrantLock) existingLock;
        }
        this.lock = lock;
        // The journal is created only when journaled is true; otherwise it stays null.
        this.journal = journaled ? new SwitchableHolder(key) : null;
    }
}
