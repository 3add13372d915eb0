/*
 * Keeps nodes in a singly linked list headed by the static head, and every change happens under
 * one static ReentrantLock. enter moves a node from state 0 to 1 and schedules it through
 * Arrangement.scheduleTimeout. exit resets the state to 0 and, if the node was still in state 1,
 * unlinks it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public class QueueNode extends Timeout {
    public static final ReentrantLock queueLock;
    public static final Condition queueCondition;
    public static final long timeoutMillis;
    public static final long timeoutNanos2;
    public static QueueNode head;
    public QueueNode next;
    public long waitNanos;
    public int state;

    static {
        ReentrantLock reentrantLock = new ReentrantLock();
        timeoutMillis = 60_000L;
        queueLock = reentrantLock;
        // 60 000 ms becomes 60 000 000 000 ns.
        timeoutNanos2 = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        Condition condition = reentrantLock.newCondition();
        condition.getClass();
        queueCondition = condition;
    }

    public void timedOut() {
    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // Nodes with neither a timeout nor a deadline are never scheduled and keep state 0.
        if (timeoutNanos != 0 || hasDeadline) {
            ReentrantLock reentrantLock = queueLock;
            reentrantLock.lock();
            try {
                if (this.state != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                this.state = 1;
                Arrangement.scheduleTimeout(this, timeoutNanos, hasDeadline);
                Unit unit = Unit.INSTANCE;
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public final boolean exit() {
        ReentrantLock reentrantLock = queueLock;
        reentrantLock.lock();
        try {
            int state = this.state;
            this.state = 0;
            if (state != 1) {
                // A node not in state 1 is not linked; exit returns true only when its state was
                // 2.
                return state == 2;
            }
            // The search compares node.next, so head itself is never removed and stays at the
            // front. Unlinking returns false, and a state-1 node that is not found throws.
            for (QueueNode node = head; node != null; node = node.next) {
                if (node.next == this) {
                    node.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            throw new IllegalStateException("node was not found in the queue");
        } finally {
            reentrantLock.unlock();
        }
    }
}
