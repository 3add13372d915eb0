/*
 * Counts block holders under the instance monitor. tryBlock increments blockCount and returns true
 * while the blocked flag is false. unblock decrements the count and throws IllegalStateException
 * once it drops below zero, so each unblock must pair with a successful tryBlock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// 封装了阻塞锁的核心逻辑
public final class BlockingGate {
  public final AtomicInteger blockCount = new AtomicInteger(0);
  public final AtomicBoolean blocked = new AtomicBoolean(false);

  public final BlockingGateOwner owner;

  public BlockingGate(BlockingGateOwner owner) {
    this.owner = owner;
  }

  /** 尝试获取阻塞锁。如果成功，则返回 true，并递增锁计数。 */
  public final boolean tryBlock() {
    synchronized (this) {
      if (!blocked.get()) {
        // 递增锁计数，成功成为锁持有者
        blockCount.incrementAndGet();
        return true;
      }
    }
    // 锁被占有了
    return false;
  }

  // 释放阻塞锁，递减锁计数；计数小于 0 时抛出异常。
  public final void unblock() {
    synchronized (this) {
      blockCount.decrementAndGet();

      // The decrement happens before this check, so after an unbalanced call the count stays
      // negative.
      if (blockCount.get() < 0) {
        throw new IllegalStateException("Unbalanced call to unblock() detected.");
      }
    }
  }
}
